/*
 * Declares an abstract class with no members, state or behaviour.
 */
package sleep;

public abstract class PersonalBestSwitchMap {

}
