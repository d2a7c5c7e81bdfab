/*
 * Contract for video controls, with setters for colour, maximum time, current time and visibility.
 */
package ad.view;

import androidx.annotation.ColorInt;

public interface VideoControls {

    void setColor(@ColorInt int color);

    void setMaxTime(float maxTime);

    void setTimeChanged(float time);

    void setVisible(boolean visible);
}
