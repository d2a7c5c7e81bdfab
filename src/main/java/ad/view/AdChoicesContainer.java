/*
 * Frame layout that wraps a single AdChoicesIcon, with padding of 2 and a fixed height of 17
 * converted through ViewUtils.dpToPx, and that can pin its own measured size.
 */
package ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class AdChoicesContainer extends FrameLayout {
    @NonNull
    public final AdChoicesIcon adChoicesView;

    /**
     * When both fixedWidth and fixedHeight are above zero, onMeasure replaces the parent's specs
     * with these sizes.
     */
    public int fixedWidth;
    public int fixedHeight;

    public AdChoicesContainer(@NonNull Context context) {
        super(context, null, 0);
        this.adChoicesView = new AdChoicesIcon(context);

        int dp2 = ViewUtils.dpToPx(2, context);
        this.adChoicesView.setPadding(dp2, dp2, dp2, dp2);
        this.adChoicesView.setFixedHeight(ViewUtils.dpToPx(17, context));
        addView(this.adChoicesView);
    }

    @NonNull
    public AdChoicesIcon getAdChoicesView() {
        return this.adChoicesView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.fixedWidth <= 0 || this.fixedHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the width may come out smaller than
            // fixedWidth while the height is exactly fixedHeight; with fixedWidth 40 and
            // fixedHeight 0, the parent's specs are used unchanged.
            super.onMeasure(MeasureSpec.makeMeasureSpec(this.fixedWidth, Integer.MIN_VALUE),
                            MeasureSpec.makeMeasureSpec(this.fixedHeight, MeasureSpec.EXACTLY));
        }
    }
}
