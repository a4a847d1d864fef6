package app.filter;

import android.opengl.GLES20;

import f.y.b.v.a;
import f.y.b.v.f_2;
import f.y.c.a.d_2;

/** 像素滤镜 */
public class PixelateFilter extends a implements f_2 {
    public int pixelHandle = -1;
    /**
     * Block size, measured in multiples of imageSizeFactor in texture coordinates.
     */
    public float pixel = 1.0f;

    public int imageSizeFactorHandle = -1;
    /**
     * Block edge is pixel * imageSizeFactor. For example, pixel 10 with the default gives 10 / 720
     * ≈ 0.0139 of the texture per block.
     */
    public float imageSizeFactor = 1.0f / 720.0f;

    public PixelateFilter() {
        super();
    }

    @Override
    public void d(float pixel) {
        this.pixel = pixel;
    }

    @Override
    public void b(float imageSizeFactor) {
        this.imageSizeFactor = imageSizeFactor;
    }

    @Override
    public float h() {
        return pixel;
    }

    @Override
    public float f() {
        return imageSizeFactor;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pixelHandle = -1;
        imageSizeFactorHandle = -1;
    }

    @Override
    public void i(int program) {
        super.i(program);
        // Both names must match the uniforms declared in g().
        pixelHandle = GLES20.glGetUniformLocation(program, "pixel");
        d_2.c(pixelHandle, "pixel");
        imageSizeFactorHandle = GLES20.glGetUniformLocation(program, "imageSizeFactor");
        d_2.c(imageSizeFactorHandle, "imageSizeFactor");
    }

    @Override
    public void k(long timeStampNs, float[] normalTextureMatrix) {
        super.k(timeStampNs, normalTextureMatrix);
        GLES20.glUniform1f(pixelHandle, pixel);
        d_2.b("glUniform1f");
        GLES20.glUniform1f(imageSizeFactorHandle, imageSizeFactor);
        d_2.b("glUniform1f");
    }

    @Override
    public String g() {
        // Every fragment samples its block's minimum corner, floor(uv / dx) * dx, so a whole block
        // shares one color. The same step on both axes gives square blocks in texture space, and
        // output alpha is forced to 1. The product pixel * imageSizeFactor must be nonzero because
        // uv is divided by it.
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
