package app.chart

/**
 * App-wide settings reached as Config.demoMode or Config.FeatureFlags.demoMode; both name the one
 * demo-mode switch kept by FeatureFlags. Config.FeatureFlags is the FeatureFlags base under that name.
 */
object Config {
    abstract class FeatureFlags : app.chart.FeatureFlags() {
        companion object {
            var demoMode: Boolean
                get() = Config.demoMode
                set(value) {
                    Config.demoMode = value
                }
        }
    }

    var demoMode: Boolean
        get() = app.chart.FeatureFlags.demoMode
        set(value) {
            app.chart.FeatureFlags.demoMode = value
        }
}
