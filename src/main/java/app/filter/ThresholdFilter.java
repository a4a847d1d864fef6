/*
 * Compares each pixel's luminance with a threshold in a fragment shader. Pixels at or below it get
 * their RGB inverted, brighter ones keep their color, and alpha is untouched. setParameter1 stores
 * the threshold and onPreDraw uploads it through the handle found in onCreate.
 */
package app.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.OneParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

public class ThresholdFilter extends BaseFilter implements OneParameterFilter{
    public float threshold = 0.5f;
    public int thresholdHandle = -1;

    @Override
    public void setParameter1(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public float getParameter1() {
        return threshold;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        thresholdHandle = -1;
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        // The name must match the uniform declared in getFragmentShader().
        thresholdHandle = GLES20.glGetUniformLocation(program, "threshold");
        Egloo.checkGlProgramLocation(thresholdHandle, "threshold");
    }

    @Override
    public void onPreDraw(long timeStampNs, float[] normalTextureMatrix) {
        super.onPreDraw(timeStampNs, normalTextureMatrix);
        GLES20.glUniform1f(thresholdHandle, threshold);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public String getFragmentShader() {
        // The luminance weights sum to 1.0. step returns 1 when luminance is at most threshold, so
        // abs(1 - rgb) inverts the color; otherwise abs(0 - rgb) keeps it. At threshold 0.5, grey
        // 0.2 becomes 0.8 and grey 0.9 stays 0.9.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform float threshold;\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main()\n"
                + "{\n"
                + "    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n"
                + "    float luminance = dot(textureColor.rgb, W);\n"
                + "    float thresholdResult = step(luminance, threshold);\n"
                + "    vec3 finalColor = abs(thresholdResult - textureColor.rgb);\n"
                + "    gl_FragColor = vec4(finalColor, textureColor.w);\n"
                + "}";
    }
}
