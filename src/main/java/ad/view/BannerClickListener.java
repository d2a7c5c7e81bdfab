/*
 * Handles a click on an ad view using the holder's current ad. It stops if there is no ad or the
 * ad has no adChoices. Otherwise it passes the click to the holder's controller, or calls a_2.Z
 * with adChoices.b when there is no controller.
 */
package ad.view;

import android.content.Context;
import android.view.View;

import android.support.v4.media.a_2;
import com.my.target.a0_2;
import com.my.target.f_2;
import com.my.target.p_2;

public final class BannerClickListener implements View.OnClickListener {
    public final a0_2 adHolder;

    public BannerClickListener(a0_2 adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onClick(View view) {
        a0_2 holder = this.adHolder;
        AdFormat ad = holder.m;
        f_2 adChoices;
        if (ad == null || (adChoices = ad.adChoices) == null) return;
        p_2 controller = holder.p;
        // A controller whose d() returns true ends the click here, before the view's context is
        // read.
        if (controller != null && controller.d()) return;
        Context context = holder.d.getContext();
        if (controller == null) {
            a_2.Z(context, adChoices.b, null, null, null);
            return;
        }
        controller.b(context);
    }
}
