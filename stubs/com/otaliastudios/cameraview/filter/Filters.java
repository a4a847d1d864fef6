// Stand-in for CameraView's Filters: the built-in filters by name.
package com.otaliastudios.cameraview.filter;

import com.otaliastudios.cameraview.filters.*;

public enum Filters {
    /**
     * Only these nine of CameraView's filters exist here, and NONE takes the default pass-through
     * shader.
     */
    BRIGHTNESS, GAMMA, GRAYSCALE, INVERT_COLORS, POSTERIZE, SEPIA, SHARPNESS, VIGNETTE, NONE;

    public Filter newInstance() {
        return switch (this) {
            case BRIGHTNESS -> new BrightnessFilter();
            case GAMMA -> new GammaFilter();
            case SHARPNESS -> new SharpnessFilter();
            case GRAYSCALE -> simple("vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114)))");
            case INVERT_COLORS -> simple("1.0 - c.rgb");
            case POSTERIZE -> simple("floor(c.rgb * 10.0) / 10.0");
            case SEPIA -> simple("vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131)))");
            case VIGNETTE -> simple("c.rgb * (1.0 - smoothstep(0.35, 0.85, distance(vTextureCoord, vec2(0.5))))");
            default -> simple("c.rgb");
        };
    }

    private static Filter simple(String rgb) {
        return new BaseFilter() {
            @Override
            public String getFragmentShader() {
                return shader("", "vec4(" + rgb + ", c.a)");
            }
        };
    }
}
