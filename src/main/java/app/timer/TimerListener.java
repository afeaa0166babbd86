/*
 * Declares an empty interface with no methods to implement.
 */
package app.timer;

public interface TimerListener {
}
