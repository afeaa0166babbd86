/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package app.mapping;

public abstract class ArraySwitchMap {
}
