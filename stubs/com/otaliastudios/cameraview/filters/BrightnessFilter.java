// Stand-in for CameraView's BrightnessFilter; e is its brightness.
package com.otaliastudios.cameraview.filters;

public class BrightnessFilter extends f.y.b.v.a {
    public float e = 1.0f;

    @Override
    public String g() {
        return shader("uniform float e;\n", "vec4(c.rgb * e, c.a)");
    }
}
