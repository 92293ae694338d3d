/*
 * Channel job for the offline pack. Kind 1 removes the pack before reading the status, and any
 * other kind only reads it. The status map, or an ErrorReportTask for the failure, is posted to
 * the Flutter result through runOnUiThread.
 */
package unnamed;

import com.quaririo.foxtms_navigation.MainActivity;

import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/** The legacy pack's channel jobs: kind 0 answers the offline status, kind 1 removes the pack first. */
public final class PackStatusTask implements Runnable {
    public final MainActivity activity;
    public final MethodChannel.Result callback;
    public final int kind;

    public PackStatusTask(MainActivity activity, MethodChannel.Result callback, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // Removal comes first, so the status reported afterwards already reflects the removed
            // pack.
            if (this.kind == 1) {
                this.activity.removeOfflinePack();
            }
            Map<String, Object> status = this.activity.getOfflineStatus();
            // Posting through runOnUiThread answers the result on the main thread, whatever thread
            // runs this task.
            this.activity.runOnUiThread(() -> this.callback.success(status));
        } catch (Throwable e) {
            // ErrorReportTask type 0 is PACK_REMOVE_ERROR, 4 OFFLINE_ERROR.
            this.activity.runOnUiThread(new ErrorReportTask(this.callback, e, this.kind == 1 ? 0 : 4));
        }
    }
}
