/*
 * Holds one ComponentFactory shared by all callers, created once when this class is initialized.
 */
package achievement3;

import app.mapper.ComponentFactory;

public abstract class SharedConstants {
	public static final ComponentFactory instance = new ComponentFactory(9);
}
