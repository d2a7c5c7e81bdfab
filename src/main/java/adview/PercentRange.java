package adview;

import java.util.List;
import java.util.Random;

/**
 * Picks one size from a list by weight: weights[i] is the chance in percent of sizes[i], e.g.
 * weights [70, 30] over sizes [24, 36] give 24 seven times in ten.
 */
public final class PercentRange {
    /**
     * Shared by every instance, so picks are not reproducible per range.
     */
    private static final Random random = new Random();
    private final List<Integer> weights;
    private final List<Integer> sizes;

    public PercentRange(List<Integer> weights, List<Integer> sizes) {
        this.weights = weights;
        this.sizes = sizes;
    }

    /** The picked size; 0 when there is no size; the last size when the weights sum under 100. */
    public int resolve() {
        // An empty size list gives 0, even when weights are given.
        if (sizes.isEmpty()) return 0;
        // The roll is 0..99, matched against running weight sums in percent.
        int roll = random.nextInt(100);
        int sum = 0;
        // Pairs beyond the shorter list are ignored. Sizes after the running sum reaches 100 are
        // never picked.
        for (int i = 0; i < sizes.size() && i < weights.size(); i++) {
            sum += weights.get(i);
            if (roll < sum) return sizes.get(i);
        }
        // Reached when the weights sum under 100 and the roll lands above them.
        return sizes.get(sizes.size() - 1);
    }
}
