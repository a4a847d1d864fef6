/*
 * Supplies a fragment shader that turns each camera frame into a map of its edges.
 */
package app.filter;

import com.otaliastudios.cameraview.filter.BaseFilter;

/** Edge detection: the Sobel gradient of the luminance, white edges on black. */
public class EdgeDetectionFilter extends BaseFilter {
    /**
     * Each pixel reads the luminance of its eight neighbours from the external camera texture. h
     * is the bottom row minus the top row and v is the right column minus the left, with the
     * middle ones weighted 2. A flat patch gives h = v = 0, which is black. A step from 0 to 1
     * between left and right gives v = 4, and that length of 4 shows as full white.
     */
    @Override
    public String getFragmentShader() {
        // The neighbours are one texel of a 720-wide frame apart, like PixelateFilter's default.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "float lum(vec2 o) {\n"
                + "    return dot(texture2D(sTexture, vTextureCoord + o / 720.0).rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                + "}\n"
                + "void main()\n"
                + "{\n"
                + "    float tl = lum(vec2(-1.0, -1.0)), t = lum(vec2(0.0, -1.0)), tr = lum(vec2(1.0, -1.0));\n"
                + "    float l = lum(vec2(-1.0, 0.0)), r = lum(vec2(1.0, 0.0));\n"
                + "    float bl = lum(vec2(-1.0, 1.0)), b = lum(vec2(0.0, 1.0)), br = lum(vec2(1.0, 1.0));\n"
                + "    float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n"
                + "    float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;\n"
                + "    gl_FragColor = vec4(vec3(length(vec2(h, v))), 1.0);\n"
                + "}";
    }
}
