/*
 * A FeatureFlags subtype with no fields that exposes one shared instance.
 */
package app.state;

import app.chart.FeatureFlags;

public final class EmptyState extends FeatureFlags {
    public static final EmptyState instance = new EmptyState();
}
