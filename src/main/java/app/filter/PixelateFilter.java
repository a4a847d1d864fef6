/*
 * Pixelates camera frames in a fragment shader. Each texture coordinate is snapped down to the
 * corner of a square cell and the texture is sampled there, so every fragment in a cell gets one
 * color. The cell size in texture units is pixel times imageSizeFactor. Both values are stored by
 * the setters and uploaded in onPreDraw, using handles looked up in onCreate.
 */
package app.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.TwoParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

/** 像素滤镜 */
public class PixelateFilter extends BaseFilter implements TwoParameterFilter {
    public int pixelHandle = -1;
    public float pixel = 1.0f;

    public int imageSizeFactorHandle = -1;
    /**
     * With pixel at its default of 1.0, a cell is 1/720 of the texture wide and high.
     */
    public float imageSizeFactor = 1.0f / 720.0f;

    public PixelateFilter() {
        super();
    }

    @Override
    public void setParameter1(float pixel) {
        this.pixel = pixel;
    }

    @Override
    public void setParameter2(float imageSizeFactor) {
        this.imageSizeFactor = imageSizeFactor;
    }

    @Override
    public float getParameter1() {
        return pixel;
    }

    @Override
    public float getParameter2() {
        return imageSizeFactor;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pixelHandle = -1;
        imageSizeFactorHandle = -1;
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        // Both names must match the uniforms declared in getFragmentShader().
        pixelHandle = GLES20.glGetUniformLocation(program, "pixel");
        Egloo.checkGlProgramLocation(pixelHandle, "pixel");
        imageSizeFactorHandle = GLES20.glGetUniformLocation(program, "imageSizeFactor");
        Egloo.checkGlProgramLocation(imageSizeFactorHandle, "imageSizeFactor");
    }

    @Override
    public void onPreDraw(long timeStampNs, float[] normalTextureMatrix) {
        super.onPreDraw(timeStampNs, normalTextureMatrix);
        GLES20.glUniform1f(pixelHandle, pixel);
        Egloo.checkGlError("glUniform1f");
        GLES20.glUniform1f(imageSizeFactorHandle, imageSizeFactor);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public String getFragmentShader() {
        // Example: pixel 10 gives cells of 10/720, about 0.0139. uv.x 0.51 divides to 36.7, floors
        // to 36 and is sampled at 0.5, as is every x up to the next cell edge. Both parameters
        // must be nonzero because uv is divided by their product. Alpha is forced to 1.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision highp float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform float imageSizeFactor;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform float pixel;\n"
                + "void main()\n"
                + "{\n"
                + "    vec2 uv  = vTextureCoord.xy;\n"
                + "    float dx = pixel * imageSizeFactor;\n"
                + "    float dy = pixel * imageSizeFactor;\n"
                + "    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n"
                + "    vec3 tc = texture2D(sTexture, coord).xyz;\n"
                + "    gl_FragColor = vec4(tc, 1.0);\n"
                + "}";
    }
}
