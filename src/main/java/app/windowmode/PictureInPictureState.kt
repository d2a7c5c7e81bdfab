/*
 * Immutable value telling listeners whether picture-in-picture mode is active.
 */
package app.windowmode

public class PictureInPictureState(
  public val inPictureInPictureMode:Boolean
)
