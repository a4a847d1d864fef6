// Stand-in for CameraView's BaseFilter. GL programs are built by a renderer that is not rebuilt;
// this keeps the program handle and the lifecycle hooks subclasses extend.
package f.y.b.v;

import com.otaliastudios.cameraview.filter.Filter;

public abstract class a implements Filter {
    public int program = -1;

    public abstract String g();

    /** Called with the linked program. */
    public void i(int program) {
        this.program = program;
    }

    /** Called before each frame is drawn. */
    public void k(long timeStampNs, float[] normalTextureMatrix) {
    }

    @Override
    public void onDestroy() {
        program = -1;
    }

    /** A fragment shader sampling the camera texture into c, with extra declarations and the output colour. */
    protected static String shader(String declarations, String color) {
        return "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                + "varying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\n" + declarations
                + "void main() {\n    vec4 c = texture2D(sTexture, vTextureCoord);\n    gl_FragColor = " + color + ";\n}";
    }
}
