/*
 * Adds and removes listeners that receive a PictureInPictureState when picture-in-picture mode
 * changes.
 */
package app.windowmode

import androidx.core.util.Consumer as ValueListener

public interface PictureInPictureModeProvider {
  public fun addOnPictureInPictureModeChangedListener(listener:ValueListener<PictureInPictureState>)

  public fun removeOnPictureInPictureModeChangedListener(listener:ValueListener<PictureInPictureState>)

}
