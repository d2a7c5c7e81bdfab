/*
 * Wraps a given container view in a ContainerAdView bound to the stored owner and listener.
 */
package app.ads2

import android.view.View

class ContainerViewFactory(val owner: AdContext, val listener: kotlin.jvm.internal.k_2) : Function1<View, ContainerAdView?> {
    override operator fun invoke(container: View) = ContainerAdView(container, owner, listener)

}
