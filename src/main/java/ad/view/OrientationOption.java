/*
 * Named parameter whose name is fixed to "orientation", carrying a text that is passed to
 * NamedParam and a separate value.
 */
package ad.view;

import androidx.annotation.NonNull;

public final class OrientationOption extends NamedParam {
    
    @NonNull
    public final String value;

    public OrientationOption(String text, String value) {
        super("orientation", text);
        this.value = value;
    }
}
