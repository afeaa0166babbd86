/*
 * Seven focus targets, from specific sections to bringing the screen to front or recreating it.
 */
package app.ui;

public enum FocusTarget {
    FOCUS_HOME, FOCUS_SLEEP, FOCUS_RESOURCES, FOCUS_ACCOUNT, FOCUS_GUEST_ACCOUNT, BRING_TO_FRONT, RECREATE
}
