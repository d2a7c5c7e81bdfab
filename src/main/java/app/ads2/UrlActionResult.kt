/*
 * Data value carrying only the name of a URL action.
 */
package app.ads2

internal data class UrlActionResult(
    val actionName: String
)
