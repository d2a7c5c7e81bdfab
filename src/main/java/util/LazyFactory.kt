package util

/** The reward a watched rewarded ad grants, by its type. */
class LazyFactory(val type: String)
