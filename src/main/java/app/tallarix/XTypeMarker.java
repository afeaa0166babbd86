/*
 * Interface that inherits ValueListener unchanged and declares no members of its own.
 */
package app.tallarix;

import app.callbacks2.ValueListener;

public interface XTypeMarker extends ValueListener {


}
