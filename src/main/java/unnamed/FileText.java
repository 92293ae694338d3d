package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Whole-file UTF-8 text reading and writing (Kotlin's readText and writeText). */
public final class FileText {
    private FileText() {
    }

    public static String read(File file) throws IOException {
        // Malformed UTF-8 bytes become replacement characters instead of failing.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Replaces the file's content with text. */
    public static void write(File file, String text) throws IOException {
        // Creates the file if it is missing and truncates it if it exists.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
