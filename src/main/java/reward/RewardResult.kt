package reward

/** What a watched rewarded ad grants. */
data class RewardResult(val type: String, val amount: Int)
