/*
 * Relays Flutter UI display events to a receiver chosen by kind and held as an untyped target: a
 * HostDelegate (0), a FlutterRenderer (1), a RenderView that passes each event on to its own
 * listeners (2), or a SurfaceViewHolder for any other kind. In kinds 0 to 2 each event sets or
 * clears the receiver's displayed flag. The caller must pair kind with a target of the matching
 * type, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;


public final class LifecycleCallbacks implements FlutterUiDisplayListener {
    public final int kind;
    public final Object target;

    public LifecycleCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void doNothing() {}

    @Override
    public final void onFlutterUiNoLongerDisplayed() {
        switch (kind) {
            case 0:
                {
                    HostDelegate delegate = (HostDelegate) target;
                    // getClass() only dereferences the activity, so a null activity fails here
                    // with NullPointerException before the flag changes.
                    delegate.activity.getClass();
                    delegate.uiDisplayed = false;
                    return;
                }
            case 1:
                {
                    io.flutter.embedding.engine.renderer.FlutterRenderer renderer = (io.flutter.embedding.engine.renderer.FlutterRenderer) target;
                    renderer.isDisplayingFlutterUi = false;
                    return;
                }
            case 2:
                {
                    RenderView view = (RenderView) target;
                    view.uiDisplayed = false;
                    // The view's own flag is updated before its listeners run, so a listener
                    // reading uiDisplayed sees the new value.
                    for (FlutterUiDisplayListener listener : view.uiDisplayListeners) {
                        listener.onFlutterUiNoLongerDisplayed();
                    }
                    return;
                }
            // Kinds outside 0 to 2 ignore the no-longer-displayed event.
            default:
                return;
        }
    }

    @Override
    public final void onFlutterUiDisplayed() {
        switch (kind) {
            case 0:
                {
                    HostDelegate delegate = (HostDelegate) target;
                    Activity activity = delegate.activity;
                    // reportFullyDrawn is called only on Android 10 (Q) and newer; older versions
                    // just get the same null check on the activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.reportFullyDrawn();
                    } else {
                        activity.getClass();
                    }

                    delegate.uiDisplayed = true;
                    // firstFrameRendered is never cleared by onFlutterUiNoLongerDisplayed, so it stays
                    // true.
                    delegate.firstFrameRendered = true;
                    return;
                }
            case 1:
                {
                    io.flutter.embedding.engine.renderer.FlutterRenderer renderer = (io.flutter.embedding.engine.renderer.FlutterRenderer) target;
                    renderer.isDisplayingFlutterUi = true;
                    return;
                }
            case 2:
                {
                    RenderView view = (RenderView) target;
                    view.uiDisplayed = true;
                    for (FlutterUiDisplayListener listener : view.uiDisplayListeners) {
                        listener.onFlutterUiDisplayed();
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 2 makes the surface view fully opaque on the first
                    // displayed frame, then removes this listener from the renderer's JNI so later
                    // display events are not delivered here; a null renderer skips the removal.
                    SurfaceViewHolder holder = (SurfaceViewHolder) target;
                    holder.surfaceView.setAlpha(1.0F);
                    io.flutter.embedding.engine.renderer.FlutterRenderer renderer = holder.renderer;
                    if (renderer != null) {
                        renderer.flutterJNI.removeIsDisplayingFlutterUiListener(this);
                    }

                    return;
                }
        }
    }
}
