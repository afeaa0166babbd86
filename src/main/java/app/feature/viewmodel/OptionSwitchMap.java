/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package app.feature.viewmodel;

public abstract class OptionSwitchMap {
}
