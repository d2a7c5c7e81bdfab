/*
 * Adds and removes listeners that receive a MultiWindowState when multi-window mode changes.
 */
package app.windowmode

import androidx.core.util.Consumer as ValueListener

public interface MultiWindowModeProvider {
  public fun addOnMultiWindowModeChangedListener(listener:ValueListener<MultiWindowState>)

  public fun removeOnMultiWindowModeChangedListener(listener:ValueListener<MultiWindowState>)

}
