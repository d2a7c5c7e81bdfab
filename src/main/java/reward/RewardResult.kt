package reward

/** What a watched rewarded ad grants: util.LazyFactory is its R8 name. */
typealias RewardResult = util.LazyFactory
