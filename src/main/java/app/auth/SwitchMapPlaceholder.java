/*
 * Empty final class with no members, holding no state or behaviour.
 */
package app.auth;

public final class SwitchMapPlaceholder {
}
