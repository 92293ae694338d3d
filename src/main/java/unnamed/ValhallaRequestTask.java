package unnamed;

import com.quaririo.foxtms_navigation.MainActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * One Valhalla request (JSON) answered with the engine's JSON: kind 1 a route on the offline
 * router, kind 0 trace attributes (speed limits) on the shared router, which it frees again.
 */
public final class ValhallaRequestTask implements Runnable {
    public final MainActivity activity;
    public final String request;
    public final MethodChannel.Result callback;
    public final int kind;

    public ValhallaRequestTask(MainActivity activity, String request, MethodChannel.Result callback, int kind) {
        this.activity = activity;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Runnable reply;
        try {
            String response;
            // Only kind 1 takes the offline router; every other kind, not just 0, goes down the
            // trace path.
            if (this.kind == 1) {
                response = this.activity.getOfflineRouter().route(this.request);
            } else {
                // getSharedRouter leaves serialising to its callers; routerLock is what closeSharedRouter takes.
                synchronized (this.activity.routerLock) {
                    response = this.activity.getSharedRouter().traceAttributes(this.request);
                }
            }
            // The response is captured here so the UI thread only delivers it; success and error
            // both reach the callback on the UI thread.
            reply = () -> this.callback.success(response);
        } catch (Throwable e) {
            // ErrorReportTask type 7 is VALHALLA_ERROR, 6 TRACE_UNAVAILABLE.
            reply = new ErrorReportTask(this.callback, e, this.kind == 1 ? 7 : 6);
        }
        // The next trace may be asked for as soon as this answer arrives.
        if (this.kind == 0) {
            // The catch falls through to here, so the flag is cleared after a failed trace as
            // well.
            this.activity.updateInProgress.set(false);
        }
        this.activity.runOnUiThread(reply);
    }
}
