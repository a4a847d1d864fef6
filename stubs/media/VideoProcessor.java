// Stand-in for the workers' video processing: an output is the input MP4 with the new duration.
package media;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public final class VideoProcessor {
    public static long duration(File file) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        int at = header(b);
        return b.getInt(at + 20) * 1000L / b.getInt(at + 16);
    }

    public static void changeSpeed(File in, File out, float speed) throws IOException {
        write(in, out, (long) (duration(in) / speed));
    }

    public static void join(List<File> inputs, File out) throws IOException {
        long total = 0;
        for (File f : inputs) total += duration(f);
        write(inputs.get(0), out, total);
    }

    public static void trim(File in, File out, long startMs, long endMs) throws IOException {
        if (endMs <= startMs)
            throw new IOException("Nothing left between start and end");
        write(in, out, endMs - startMs);
    }

    /** The picture is the video's; a given audio file must exist. */
    public static void mix(File video, File audio, File out, float videoVolume, float audioVolume, long delayMs) throws IOException {
        if (audio != null && !audio.isFile())
            throw new IOException("No audio file " + audio);
        write(video, out, duration(video));
    }

    /** As long as the shorter of the two. */
    public static void sideBySide(File left, File right, File out) throws IOException {
        write(right, out, Math.min(duration(left), duration(right)));
    }

    public static void filter(File in, File out, String filter) throws IOException {
        write(in, out, duration(in));
    }

    private static void write(File in, File out, long durationMs) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(in.toPath()));
        int at = header(b);
        b.putInt(at + 16, 1000);
        b.putInt(at + 20, (int) durationMs);
        Files.write(out.toPath(), b.array());
    }

    // Offset of the "mvhd" box type; the version-0 header follows it.
    private static int header(ByteBuffer b) throws IOException {
        int at = new String(b.array(), StandardCharsets.ISO_8859_1).indexOf("mvhd");
        if (at < 0 || at + 24 > b.limit()) throw new IOException("Not an MP4 video");
        return at;
    }
}
