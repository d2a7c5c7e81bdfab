/*
 * Holds one ad's items list, a play message that defaults to "Try to play", and optional listener
 * references. copyItems returns a shallow copy, so adding to or removing from that copy leaves
 * items unchanged.
 */
package ad.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.view.AdData;

import java.util.ArrayList;

public final class NotificationStore extends AdFormat {

    @NonNull
    public final ArrayList items = new ArrayList<>();
    @NonNull
    public String playMessage = "Try to play";
    @Nullable
    public StatsCollector statsCollector;
    @Nullable
    public EndCardListener endCardListener;
    @Nullable
    public AdData playbackListener;

    @NonNull
    public final ArrayList copyItems() {
        return new ArrayList<>(this.items);
    }
}
