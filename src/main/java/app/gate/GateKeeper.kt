/*
 * Holds a name paired with a boolean value, compared by both fields.
 */
package app.gate

data class GateKeeper(
    val name: String,
    val value: Boolean
)
