// Stand-in for CameraView's Filters: the built-in filters by name.
package com.otaliastudios.cameraview.filter;

import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.GammaFilter;
import com.otaliastudios.cameraview.filters.SharpnessFilter;

public enum Filters {
    BRIGHTNESS, GAMMA, GRAYSCALE, INVERT_COLORS, POSTERIZE, SEPIA, SHARPNESS, VIGNETTE, NONE;

    public Filter newInstance() {
        switch (this) {
            case BRIGHTNESS: return new BrightnessFilter();
            case GAMMA: return new GammaFilter();
            case SHARPNESS: return new SharpnessFilter();
            case GRAYSCALE: return simple("vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114)))");
            case INVERT_COLORS: return simple("1.0 - c.rgb");
            case POSTERIZE: return simple("floor(c.rgb * 10.0) / 10.0");
            case SEPIA: return simple("vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131)))");
            case VIGNETTE: return simple("c.rgb * (1.0 - smoothstep(0.35, 0.85, distance(vTextureCoord, vec2(0.5))))");
            default: return simple("c.rgb");
        }
    }

    /** A filter whose output colour is the GLSL expression rgb of the camera colour c. */
    private static Filter simple(String rgb) {
        return new f.y.b.v.a() {
            @Override
            public String g() {
                return shader("", "vec4(" + rgb + ", c.a)");
            }
        };
    }
}
