/*
 * Supplies AdServices by creating a new ComponentImpl on every call.
 */
package app.ads2

internal object ComponentProvider : () -> AdServices {
    override fun invoke(): AdServices {
        return ComponentImpl()
    }
}
