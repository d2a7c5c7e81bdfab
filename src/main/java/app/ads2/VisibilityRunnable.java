/*
 * Delivers a fixed visibility flag to a ResultHolder when run; the flag is captured at
 * construction, so later changes don't affect it.
 */
package app.ads2;

public final class VisibilityRunnable implements Runnable {

    public final ResultHolder impressionTracker;
    public final boolean visible;

    public VisibilityRunnable(ResultHolder tracker, boolean state) {
        this.impressionTracker = tracker;
        this.visible = state;
    }

    @Override
    public final void run() {
        this.impressionTracker.onVisibilityChanged(this.visible);
    }
}
