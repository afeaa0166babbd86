/*
 * Abstract Serializable base with no members, so subclasses such as FeelingSectionUiData become
 * serializable.
 */
package sleep;

import java.io.Serializable;

public abstract class UiData implements Serializable {

}
