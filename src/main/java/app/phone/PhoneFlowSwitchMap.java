/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package app.phone;

public abstract class PhoneFlowSwitchMap {
}
