/*
 * Holds a shared ComponentFactory default constructed with the argument 12.
 */
package app.sync2;

import app.mapper.ComponentFactory;

public abstract class Defaults {

    public static final ComponentFactory defaultInterval = new ComponentFactory(12);
}
