/*
 * Tracks a single render. When a(view) runs, it sends both the inherited URLs in a and its own
 * renderUrls through CommandState.trackStats, logs, and then calls c(). d() and b() are overridden
 * as no-ops, so visibility changes do nothing here.
 */
package ad.view;

import android.content.Context;
import android.view.View;

import android.support.v4.media.a_2;

import java.util.ArrayList;

public final class RenderStatTracker extends com.my.target.q_2 {

    public final ArrayList renderUrls;

    public RenderStatTracker(com.my.target.g0_2 trackingConfig, ArrayList statUrls, ArrayList renderUrls) {
        super(trackingConfig, statUrls);
        this.renderUrls = renderUrls;
    }

    @Override
    public final void d() {

    }

    @Override
    public final void b(boolean isViewAppeared, float percent, View view) {

    }

    @Override
    public final void a(View view) {
        final Context context = view.getContext();
        CommandState.trackStats(context, this.a);
        CommandState.trackStats(context, this.renderUrls);
        a_2.e0("ViewabilityTracker: RenderStatTracker", "Render tracked, kill self");
        c();
    }
}
