// Stand-in for CameraView's GammaFilter; e is its gamma.
package com.otaliastudios.cameraview.filters;

public class GammaFilter extends f.y.b.v.a {
    public float e = 1.0f;

    @Override
    public String g() {
        return shader("uniform float e;\n", "vec4(pow(c.rgb, vec3(e)), c.a)");
    }
}
