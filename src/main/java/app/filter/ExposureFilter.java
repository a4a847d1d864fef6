/*
 * Brightens or darkens camera frames in a GL fragment shader by multiplying each pixel's RGB by 2
 * raised to the exposure value, leaving alpha unchanged. onCreate looks up the uniform once the
 * program exists, onPreDraw uploads the current value before each draw, and onDestroy drops the
 * handle.
 */
package app.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.OneParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

/** 曝光度滤镜，值越大，图像越亮 */
public class ExposureFilter extends BaseFilter implements OneParameterFilter {
    /**
     * -1 until onCreate() looks up the uniform, and reset to -1 on destroy.
     */
    public int exposureHandle = -1;

    /**
     * The default 1.0 doubles every channel. A value of 0 leaves frames unchanged and -1 halves
     * them, since the shader scales by pow(2.0, exposure).
     */
    public float exposure = 1.0f;

    public ExposureFilter() {
        super();
    }

    @Override
    public float getParameter1() {
        return exposure;
    }

    @Override
    public void setParameter1(float exposure) {
        // This only stores the value. It reaches the shader at the next onPreDraw.
        this.exposure = exposure;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exposureHandle = -1;
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        // The name must match the uniform declared in the shader returned by getFragmentShader().
        exposureHandle = GLES20.glGetUniformLocation(program, "exposure");
        Egloo.checkGlProgramLocation(exposureHandle, "exposure");
    }

    @Override
    public void onPreDraw(long timeStampNs, float[] normalTextureMatrix) {
        super.onPreDraw(timeStampNs, normalTextureMatrix);
        GLES20.glUniform1f(exposureHandle, exposure);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform float exposure;\n"
                + "void main()\n"
                + "{\n"
                + "    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(textureColor.rgb * pow(2.0, exposure), textureColor.w);\n"
                + "}";
    }
}
