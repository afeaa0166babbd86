/*
 * Empty abstract class with no members, so it holds no state and cannot be instantiated directly.
 */
package app.asset2;

public abstract class XSwitchMapping {
}
