// Stand-in for CameraView's BrightnessFilter.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Brightness never reaches the shader uniform here.
 */
public class BrightnessFilter extends BaseFilter {
    private float brightness = 1.0f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public String getFragmentShader() {
        return shader("uniform float brightness;\n", "vec4(c.rgb * brightness, c.a)");
    }
}
