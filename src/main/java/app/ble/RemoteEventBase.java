package app.ble;

import app.chart.Config;

/**
 * Abstract base with no members of its own.
 */
public abstract class RemoteEventBase extends Config.FeatureFlags {
}
