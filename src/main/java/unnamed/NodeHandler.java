package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A capture node (its input and readers, and the images and requests it got), or a callback of a
 * secure-storage step (kind other than 5), which keeps the error it was told.
 */
public final class NodeHandler implements SecurePreferencesCallback {
    public final int kind;
    public NodeInput input;
    public SafeCloseReader readerProxy;
    public SafeCloseReader secondaryReaderProxy;
    public final List<Object> images = new ArrayList<>();
    public final List<Object> requests = new ArrayList<>();
    public Object result;
    public Throwable error;

    /**
     * flag is not stored; only kind decides which role this handler plays.
     */
    public NodeHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * result and error keep only the last value given; a later call overwrites an earlier one.
     */
    @Override
    public void onSuccess(Object result) {
        this.result = result;
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
    }
}
