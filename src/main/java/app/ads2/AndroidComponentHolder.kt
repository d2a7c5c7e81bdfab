/*
 * Wraps an AdFragment, lazily creating a callback sender on its handler.
 */
package app.ads2

class AndroidComponentHolder(
    val androidComponent: AdFragment
) {
    val adApiCallbackSender by lazy { AdApiCallbackSender(androidComponent.handler) }
}
