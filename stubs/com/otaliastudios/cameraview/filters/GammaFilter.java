// Stand-in for CameraView's GammaFilter.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Gamma never reaches the uniform here.
 */
public class GammaFilter extends BaseFilter {
    private float gamma = 1.0f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    public String getFragmentShader() {
        return shader("uniform float gamma;\n", "vec4(pow(c.rgb, vec3(gamma)), c.a)");
    }
}
