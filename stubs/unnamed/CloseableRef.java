// Stand-in for CameraX's SafeCloseImageReaderProxy (CameraX is not served): counts the results it
// handed out and closes once a close was asked for and none is left.
package unnamed;

public final class CloseableRef {
    public final Object lock = new Object();
    public int refCount;
    public boolean closePending;
    public boolean closed;
    public ScopedResultListener next;

    public void close() {
        synchronized (lock) {
            closePending = true;
            if (refCount == 0) {
                closed = true;
            }
        }
    }
}
