// Stand-in for CameraView's SharpnessFilter.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Sharpness is never uploaded to the shader here.
 */
public class SharpnessFilter extends BaseFilter {
    private float sharpness = 0.0f;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public String getFragmentShader() {
        return shader("uniform float sharpness;\n", "vec4(c.rgb + sharpness * (c.rgb - texture2D(sTexture, vTextureCoord + vec2(0.002)).rgb), c.a)");
    }
}
