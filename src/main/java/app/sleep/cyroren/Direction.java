/*
 * The four directions, left, right, up and down, passed to TooltipView.onDirection.
 */
package app.sleep.cyroren;

public enum Direction {

    LEFT,
    RIGHT,
    UP,
    DOWN;

    private Direction() {
    }
}
