package widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A strip of slots across a native ad (the CTR floats): one cell per slot, the cells of the
 * chosen slots marked; with showBound the marked cells are outlined (a debug switch).
 */
public final class NativeAdRangeView extends LinearLayout {
    public NativeAdRangeView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** values: the chosen slots, 1-based, among slots (e.g. [2] among [1, 2, 3, 4]). */
    public void bind(List<Integer> values, List<Integer> slots, boolean showBound) {
        // Rebinding replaces the old cells rather than adding to them.
        removeAllViews();
        for (int i = 0; i < slots.size(); i++) {
            View cell = new View(getContext());
            // Cell i stands for slot i + 1, because the values are 1-based.
            boolean chosen = values.contains(i + 1);
            if (chosen && showBound) {
                GradientDrawable bound = new GradientDrawable();
                bound.setStroke(2, Color.RED);
                cell.setBackground(bound);
            }
            // Zero width with weight 1 gives every cell an equal share of the strip.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
