/*
 * Hides the FrameLayout given at construction by setting it to GONE whenever the view this
 * listener is attached to is clicked.
 */
package com.veltelix.ads;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Hides the given layout on click.
 */
public final class HideOnClickListener implements View.OnClickListener {
    public final FrameLayout layout;

    public HideOnClickListener(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public final void onClick(View view) {
        this.layout.setVisibility(View.GONE);
    }
}
