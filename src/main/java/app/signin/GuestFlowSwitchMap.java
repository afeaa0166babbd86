/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package app.signin;

public abstract class GuestFlowSwitchMap {
}
