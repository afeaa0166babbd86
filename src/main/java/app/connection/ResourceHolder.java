/*
 * Holds a single shared instance of this FeatureFlags subclass, built in a static initializer.
 */
package app.connection;

import app.chart.FeatureFlags;

public final class ResourceHolder extends FeatureFlags {
    public static final ResourceHolder INSTANCE;

    static {
        INSTANCE = new ResourceHolder();
    }
}
