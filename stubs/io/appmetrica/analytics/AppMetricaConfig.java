// Stand-in for the AppMetrica SDK's configuration (see AppMetrica.java).
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {
        public AppMetricaConfig build() {
            return new AppMetricaConfig();
        }
    }
}
