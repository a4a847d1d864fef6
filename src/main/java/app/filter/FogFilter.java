/*
 * Removes a white haze from camera frames in a fragment shader; the haze amount grows or shrinks
 * along the vertical texture coordinate. distance and slope are stored by the setters and uploaded
 * as uniforms in onPreDraw before each draw. onCreate must run first so the handles are valid, and
 * onDestroy resets them to -1.
 */
package app.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.TwoParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

/** 雾气滤镜 */
public class FogFilter extends BaseFilter implements TwoParameterFilter{
    public int distanceHandle= -1;
    public float distance = 0.2f;

    public int slopeHandle= -1;
    public float slope = 0;

    @Override
    public void setParameter1(float distance) {
        this.distance = distance;
    }

    @Override
    public void setParameter2(float slope) {
        this.slope = slope;
    }

    @Override
    public float getParameter1() {
        return distance;
    }

    @Override
    public float getParameter2() {
        return slope;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        distanceHandle= -1;
        slopeHandle= -1;
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        // Both names must match the uniforms declared in getFragmentShader().
        distanceHandle = GLES20.glGetUniformLocation(program, "distance");
        slopeHandle = GLES20.glGetUniformLocation(program, "slope");
        Egloo.checkGlProgramLocation(distanceHandle, "distance");
        Egloo.checkGlProgramLocation(slopeHandle, "slope");
    }

    @Override
    public void onPreDraw(long timeStampNs, float[] normalTextureMatrix) {
        super.onPreDraw(timeStampNs, normalTextureMatrix);
        GLES20.glUniform1f(distanceHandle, distance);
        Egloo.checkGlError("glUniform1f");
        GLES20.glUniform1f(slopeHandle, slope);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public String getFragmentShader() {
        // For each fragment d = y * slope + distance, and every channel, alpha included, becomes
        // (c - d) / (1 - d). With the defaults d is 0.2 everywhere: 0.6 maps to 0.5 and 1.0 stays
        // 1.0. So white and full alpha are kept, while values below d go negative before output.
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
