/*
 * Callback invoked with a LifecycleEvent; it returns nothing.
 */
package app.navigation;

public interface LifecycleListener {
    void onLifecycleEvent(LifecycleEvent lifecycleEvent);
}
