/*
 * Holds read-only request details; the placement name and config may be null, the rest may not.
 */
package app.ads2

import analytics.ConfigValues

internal class AdRequestInfo(
  val placementName: String?,
  val location: String,
  val sequence: Int,
  val adTypeName: String,
  val config: ConfigValues?,
)
