package unnamed;

/** Closes a reader once its surface has ended (mode 0 main, 1 postview, 2 secondary). */
public final class ReaderCloser implements Runnable {
    public final SafeCloseReader reader;
    public final int mode;

    public ReaderCloser(SafeCloseReader reader, int mode) {
        this.reader = reader;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A null reader is skipped, and mode does not change what run does.
        if (reader != null) {
            reader.close();
        }
    }
}
