package unnamed;

import java.io.File;
import org.maplibre.android.offline.OfflineManager;

/** Merges the regions of another offline database file into the app's one. */
public final class MergeTask implements Runnable {
    public final File file;
    public final OfflineManager manager;
    public final MergeCallback callback;

    public MergeTask(File file, OfflineManager manager, MergeCallback callback) {
        this.file = file;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Passes the absolute path. The callback answers the Flutter result exactly once, either
        // on merge or on error.
        manager.mergeOfflineRegions(file.getAbsolutePath(), callback);
    }
}
