/*
 * Imports an offline pack file under a label and version. It then reads back the offline status
 * map and replies through the Flutter method-channel result on the UI thread. Any throwable,
 * including errors, is reported instead through ErrorReportTask.
 */
package unnamed;

import com.quaririo.foxtms_navigation.MainActivity;

import java.io.File;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/** Imports the legacy single Valhalla pack from a file and answers the new offline status. */
public final class InstallPackTask implements Runnable {
    public final MainActivity activity;
    public final String sourcePath;
    public final String label;
    public final String version;
    public final MethodChannel.Result callback;

    public InstallPackTask(MainActivity activity, String sourcePath, String label, String version, MethodChannel.Result callback) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.label = label;
        this.version = version;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.activity.importOfflinePack(new File(this.sourcePath), this.label, this.version);
            // The status is read only after the import returns, so the reply reflects the new
            // pack.
            Map<String, Object> status = this.activity.getOfflineStatus();
            // One reply is posted per run, because a throw from the import or the status read
            // jumps to the catch before this line.
            this.activity.runOnUiThread(() -> this.callback.success(status));
        } catch (Throwable e) {
            // ErrorReportTask type 1 is PACK_INSTALL_ERROR.
            this.activity.runOnUiThread(new ErrorReportTask(this.callback, e, 1));
        }
    }
}
