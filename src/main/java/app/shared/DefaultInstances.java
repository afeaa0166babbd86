/*
 * Exposes one SharedDefaults instance, created at class load and shared by every caller.
 */
package app.shared;

public final class DefaultInstances {
    public static final SharedDefaults defaults = new SharedDefaults();
}
