package app.util;

import java.io.File;
import java.util.UUID;

public final class FileUtils {
    private FileUtils() {
    }

    /** A new, uniquely named (not yet existing) file in dir ending with suffix, e.g. ".mp4". */
    public static File createFile(File dir, String suffix) {
        // Makes dir and any missing parents; a dir that already exists is fine.
        dir.mkdirs();
        return new File(dir, UUID.randomUUID() + suffix);
    }

    /**
     * Same as createFile; nothing here deletes the file later.
     */
    public static File createTempFile(File dir, String suffix) {
        return createFile(dir, suffix);
    }
}
