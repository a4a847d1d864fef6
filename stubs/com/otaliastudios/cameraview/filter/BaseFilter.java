// Stand-in for CameraView's BaseFilter: the hooks subclasses extend (no GL renderer is rebuilt).
package com.otaliastudios.cameraview.filter;

public abstract class BaseFilter implements Filter {
    /**
     * This does nothing here, while CameraView's BaseFilter sets up its GL program.
     */
    public void onCreate(int program) {
    }

    protected void onPreDraw(long timeStampNs, float[] normalTextureMatrix) {
    }

    @Override
    public void onDestroy() {
    }

    // A fragment shader reading the camera colour into c, with extra declarations and the output colour.
    protected static String shader(String declarations, String color) {
        return "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                + "varying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\n" + declarations
                + "void main() {\n    vec4 c = texture2D(sTexture, vTextureCoord);\n    gl_FragColor = " + color + ";\n}";
    }
}
