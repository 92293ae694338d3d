package unnamed;

import android.graphics.PointF;

/**
 * Queued tap that runs later unless cancelled first. Setting cancelled before run makes it do
 * nothing.
 */
public final class DelayedTapTask implements Runnable {
    public final MapPluginHandler handler;
    public boolean cancelled;

    public DelayedTapTask(MapPluginHandler mapPluginHandler) {
        this.handler = mapPluginHandler;
        this.cancelled = false;
    }

    @Override
    public final void run() {
        // A cancelled task returns early and leaves the pending tap (fourth) untouched, so whoever cancels it
        // owns clearing that field.
        if (this.cancelled) {
            return;
        }
        MapPluginHandler mapPluginHandler = this.handler;
        // Tap at the center of the map view
        PointF pointF = new PointF(((MapRenderer) mapPluginHandler.first).view.getWidth() / 2.0f, ((MapRenderer) mapPluginHandler.first).view.getHeight() / 2.0f);
        ((TapHandler) mapPluginHandler.third).handleTap(false, pointF, true);
        // Clearing the pending tap (fourth) after the tap lets a new tap be scheduled.
        mapPluginHandler.fourth = null;
    }
}
