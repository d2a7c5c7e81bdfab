/*
 * Mutable data for one native ad item, holding its position, visibility and click flags, title, ad
 * data, image and nested content. The children list and the stats tracker are final and are
 * created with the object, so they are never null.
 */
package ad.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class NativeAdUnit extends AdContent {

    public int index;
    public boolean visible = true;
    public boolean clicked = false;
    @Nullable
    public String title;
    @Nullable
    public AdData ad;
    @NonNull
    public final ArrayList children = new ArrayList();
    
    @NonNull
    public final StatsTracker stats = new StatsTracker();
    
    @Nullable
    public li.ImageData image;
    @Nullable
    public AdContent content;
}
