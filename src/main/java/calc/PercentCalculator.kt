package calc

/**
 * Click-through rates of the native ad units: clicks and impressions counted per unit id, the
 * rate in percent.
 */
object PercentCalculator {
    class Counter {
        var clickCount: Int = 0
        var impressionCount: Int = 0
    }

    /**
     * A plain HashMap, not synchronized.
     */
    private val counters = HashMap<String, Counter>()

    fun get(): PercentCalculator = this

    /**
     * Created on first use. Callers increment the counts.
     */
    fun getOrCreateCounter(unit: String?): Counter = counters.getOrPut(unit.orEmpty()) { Counter() }

    /** The rate of one unit: 2 clicks over 8 impressions give 25.0; no impression gives 0.0. */
    fun calculateCtr(unit: String?): Double = calculate(unit.orEmpty())

    /** The rate over several units, their ids joined by commas ("a, b"). */
    fun calculate(units: String): Double {
        var clicks = 0
        var impressions = 0
        // Blanks and spaces are dropped: " a,,b " counts a and b. Ids with no counter are skipped.
        for (id in units.split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            val counter = counters[id] ?: continue
            clicks += counter.clickCount
            impressions += counter.impressionCount
        }
        // Sums over units: a at 1/4 and b at 1/4 give 2 * 100.0 / 8 = 25.0. Multiplying by 100.0
        // first keeps the division in doubles.
        return if (impressions == 0) 0.0 else clicks * 100.0 / impressions
    }
}
