/*
 * Applies a stored width and height to a ProgressView when run, and asks for a new layout only if
 * at least one of them differs from the view's current value.
 */
package unnamed;

public final class SizeUpdateRunnable implements Runnable {
    public final ProgressView progressView;
    public final int width;
    public final int height;

    public SizeUpdateRunnable(ProgressView progressView, int width, int height) {
        this.progressView = progressView;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProgressView progressView = this.progressView;
        boolean changed = false;
        if (progressView.width != this.width) {
            progressView.width = this.width;
            changed = true;
        }
        if (progressView.height != this.height) {
            progressView.height = this.height;
            changed = true;
        }
        // Skipping requestLayout when both values already match avoids a layout pass for an
        // unchanged size.
        if (changed) {
            progressView.requestLayout();
        }
    }
}
