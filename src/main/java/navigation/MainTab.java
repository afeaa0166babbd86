/*
 * Four top-level tabs of the main navigation, in declaration order.
 */
package navigation;

public enum MainTab {
    HOME,
    RESOURCES,
    MY_DEVICES,
    SLEEP
}
