package unnamed;

import java.io.File;

/** One directory's state in a file tree walk: nextFile() gives its next file, or null when done. */
public abstract class FileWalkState {
    public final File directory;

    public FileWalkState(File root) {
        this.directory = root;
    }

    public abstract File nextFile();
}
