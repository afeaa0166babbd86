/*
 * Holds one shared ComponentFactory, built with argument 11, as a static constant.
 */
package app.clinician3;

import app.mapper.ComponentFactory;

public abstract class NetworkConstants {
    public static final ComponentFactory timeoutPolicy = new ComponentFactory(11);
}
