// Stand-in for CameraView's SharpnessFilter; e is its sharpness.
package com.otaliastudios.cameraview.filters;

public class SharpnessFilter extends f.y.b.v.a {
    public float e = 0.0f;

    @Override
    public String g() {
        return shader("uniform float e;\n", "vec4(c.rgb + e * (c.rgb - texture2D(sTexture, vTextureCoord + vec2(0.002)).rgb), c.a)");
    }
}
