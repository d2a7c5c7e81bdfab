/*
 * Keys are equal only when runtime class, key, index, count and extra all match, yet hashCode uses
 * key alone. Equal keys therefore share a hash, and keys differing only in the mutable fields
 * collide in hash tables.
 */
package ad.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class SlotKey {
    @NonNull
    public final String key;
    public int index;
    public int count;
    @Nullable
    public Object extra;

    public SlotKey(@NonNull String key) {
        this.key = key;
    }

    public boolean equals(@Nullable Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final SlotKey key2 = (SlotKey) obj;

        return index == key2.index && count == key2.count && key.equals(key2.key) && Objects.equals(extra, key2.extra);
    }

    public int hashCode() {
        return Objects.hash(key);
    }
}
