/*
 * Exposes one shared CustomLayout instance, a FeatureFlags subclass that adds no members.
 */
package app.state;

import app.chart.FeatureFlags;

public final class CustomLayout extends FeatureFlags {
    public static final CustomLayout instance = new CustomLayout();
}
