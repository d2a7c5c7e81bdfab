/*
 * Holds one optional action that completion callbacks run once, then clear.
 */
package app.callback

import common.LazyFactory

class DeferredRunner {
    var pendingAction: Runnable?=null
    val lazyInit=LazyFactory.create(LazyInitializer(0))
}
