/*
 * Three events a screen can report: back press, resumed and paused.
 */
package app.navigation;

public enum LifecycleEvent {
    BackPress,
    Resumed,
    Paused;

    LifecycleEvent() {
    }
}
