/*
 * A FeatureFlags subtype with no fields that exposes one shared instance.
 */
package app.state;

import app.chart.FeatureFlags;

public final class IdleState extends FeatureFlags {
    public static final IdleState instance = new IdleState();
}
