/*
 * Immutable value telling listeners whether the window is in multi-window mode.
 */
package app.windowmode

public class MultiWindowState(
  public val inMultiWindowMode:Boolean
)
