package reward

/** The reward a watched rewarded ad grants, by its type. */
class RewardResult(val type: String)
