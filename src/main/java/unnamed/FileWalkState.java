package unnamed;

import java.io.File;

/** One directory's place in a file-tree walk: nextFile gives its next file, or null when done. */
public abstract class FileWalkState {
    public final File directory;

    public FileWalkState(File directory) {
        this.directory = directory;
    }

    /**
     * Returns null once the directory has no more files, and callers stop there.
     */
    public abstract File nextFile();
}
