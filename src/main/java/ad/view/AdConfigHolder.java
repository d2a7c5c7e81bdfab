/*
 * Holds the current Config, which starts as an empty parameter map with a zero timeout.
 */
package ad.view;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class AdConfigHolder extends android.support.v4.media.a_2 {
    
    @NonNull
    public Config config = new Config(new HashMap<String, String>(), 0L);

    public static final class Config {
        public final Map params;
        public final long timeoutMillis;

        /**
         * The map is stored as passed, not copied, so later edits by the caller show through
         * params.
         */
        public Config(@NonNull HashMap params, long timeoutMillis) {
            this.params = params;
            this.timeoutMillis = timeoutMillis;
        }
    }
}
