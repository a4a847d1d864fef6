package app.filter;

import android.opengl.GLES20;

import f.y.b.v.a;
import f.y.b.v.f_2;
import f.y.c.a.d_2;

/** 雾气滤镜 */
public class FogFilter extends a implements f_2{
    public int distanceHandle= -1;
    /**
     * Fog amount at y = 0. The shader computes d = y * slope + distance, e.g. distance 0.2 and
     * slope 0.3 give d = 0.5 at y = 1.
     */
    public float distance = 0.2f;

    public int slopeHandle= -1;
    /**
     * With slope 0 the fog is uniform across the frame.
     */
    public float slope = 0;

    @Override
    public void d(float distance) {
        this.distance = distance;
    }

    @Override
    public void b(float slope) {
        this.slope = slope;
    }

    @Override
    public float h() {
        return distance;
    }

    @Override
    public float f() {
        return slope;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        distanceHandle= -1;
        slopeHandle= -1;
    }

    @Override
    public void i(int program) {
        super.i(program);
        // Both names must match the uniforms declared in g().
        distanceHandle = GLES20.glGetUniformLocation(program, "distance");
        slopeHandle = GLES20.glGetUniformLocation(program, "slope");
        d_2.c(distanceHandle, "distance");
        d_2.c(slopeHandle, "slope");
    }

    @Override
    public void k(long timeStampNs, float[] normalTextureMatrix) {
        super.k(timeStampNs, normalTextureMatrix);
        GLES20.glUniform1f(distanceHandle, distance);
        d_2.b("glUniform1f");
        GLES20.glUniform1f(slopeHandle, slope);
        d_2.b("glUniform1f");
    }

    @Override
    public String g() {
        // Subtracts white weighted by d and rescales by 1 / (1 - d). With d = 0.2, a channel of
        // 0.6 becomes (0.6 - 0.2) / 0.8 = 0.5. d must stay below 1, because at 1 the divisor is
        // zero.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform float distance;\n"
                + "uniform float slope;\n"
                + "void main()\n"
                + "{\n"
                + "    vec4 color = vec4(1.0);\n"
                + "    float d = vTextureCoord.y * slope  +  distance;\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    c = (c - d * color) / (1.0 -d);\n"
                + "    gl_FragColor = c;\n"
                + "}";
    }
}
