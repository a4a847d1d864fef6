// Stand-in for a QR encoder: a black-and-white bitmap from the text's bytes (not a readable code).
package qr;

import android.graphics.*;

public class QrEncoder {
    public static Bitmap encode(String text, int size) {
        byte[] bytes = text.getBytes();
        int cells = 21, cell = Math.max(1, size / cells);
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            int module = (i / size / cell) * cells + i % size / cell;
            pixels[i] = (bytes[module % bytes.length] >> (module % 8) & 1) == 1 ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
