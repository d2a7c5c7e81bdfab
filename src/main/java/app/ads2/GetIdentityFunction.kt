/*
 * Returns snapshot() of the identity provider's current value, read again on every call.
 */
package app.ads2

class GetIdentityFunction(private val owner: IdentityModule) : () -> Any? {
    override fun invoke(): Any? {
        return owner.identityProvider.current().snapshot()
    }
}
