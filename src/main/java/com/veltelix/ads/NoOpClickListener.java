/*
 * Consumes clicks and does nothing, so a view using it absorbs touches.
 */
package com.veltelix.ads;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
