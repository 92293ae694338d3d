/*
 * Walks one directory level. Each nextFile call returns the next listed child, then the directory
 * itself once, then null. A directory that cannot be listed yields only itself.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileWalkState {
    public File[] children;
    public int index;

    public boolean rootReturned;
    public boolean listingFailed;

    @Override
    public final File nextFile() {
        // Listing happens lazily on the first call; listingFailed stops a failed listFiles from
        // being retried.
        if (!listingFailed && children == null && (children = directory.listFiles()) == null) {
            listingFailed = true;
        }

        if (children == null || index >= children.length) {
            if (!rootReturned) {
                rootReturned = true;
                return directory;
            }

            return null;
        }

        return children[index++];
    }

    public FileTreeIterator(File root) {
        super(root);
    }
}
