package app.windowmode

import util.ValueListener

/**
 * Adding and removing use the same listener type, so one instance serves both calls.
 */
public interface PictureInPictureModeProvider {
  public fun addOnPictureInPictureModeChangedListener(listener:ValueListener<PictureInPictureState>)

  public fun removeOnPictureInPictureModeChangedListener(listener:ValueListener<PictureInPictureState>)

}
