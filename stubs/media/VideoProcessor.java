// Stand-in for the video processing the workers run (FFmpeg in the real app). No frames are
// touched: an output is the input MP4 copied with the duration the operation gives it.
package media;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public final class VideoProcessor {
    private VideoProcessor() {
    }

    /** Duration in ms read from the file's movie header. */
    public static long duration(File file) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        int at = header(b);
        return b.getInt(at + 20) * 1000L / b.getInt(at + 16);
    }

    /** Plays speed times as fast: the duration divides by speed. */
    public static void changeSpeed(File in, File out, float speed) throws IOException {
        write(in, out, (long) (duration(in) / speed));
    }

    /** One video of the inputs one after the other. */
    public static void join(List<File> inputs, File out) throws IOException {
        long total = 0;
        for (File f : inputs) total += duration(f);
        write(inputs.get(0), out, total);
    }

    private static void write(File in, File out, long durationMs) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(in.toPath()));
        int at = header(b);
        b.putInt(at + 16, 1000);
        b.putInt(at + 20, (int) durationMs);
        Files.write(out.toPath(), b.array());
    }

    /** Offset of the "mvhd" box type; the version-0 header follows it. */
    private static int header(ByteBuffer b) throws IOException {
        byte[] tag = "mvhd".getBytes(StandardCharsets.US_ASCII);
        outer:
        for (int i = 0; i + 24 <= b.limit(); i++) {
            for (int j = 0; j < 4; j++) if (b.get(i + j) != tag[j]) continue outer;
            return i;
        }
        throw new IOException("Not an MP4 video");
    }
}
