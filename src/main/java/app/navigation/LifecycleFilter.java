/*
 * Predicate telling whether an implementation handles a given LifecycleEvent.
 */
package app.navigation;

public interface LifecycleFilter {
    boolean handles(LifecycleEvent lifecycleEvent);
}
