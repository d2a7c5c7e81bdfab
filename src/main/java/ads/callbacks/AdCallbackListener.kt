package ads.callbacks

import util.LazyFactory

/** Hears the reward that a rewarded ad grants. */
interface AdCallbackListener {
    fun onSuccess(result: LazyFactory)
}
