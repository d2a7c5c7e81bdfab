/*
 * Abstract renderer that binds images and views, exposes attributes, and resets or releases
 * itself. Its fixed type decides how it prints.
 */
package app.ads2;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public abstract class ViewRenderer {
    public abstract void bindImage(ImageView imageView);

    public abstract Map getAttributes();

    public abstract void bindView(View view);

    public abstract void reset();

    public abstract void release();

    public final int type;

    public ViewRenderer(int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        // Type 1 prints its attribute map; any other type falls back to Object's default text.
        switch (this.type) {
            case 1:
                return getAttributes().toString();
            default:
                return super.toString();
        }
    }
}
