/*
 * Marker contract that adds nothing beyond the StringCallback methods it inherits.
 */
package app.contract;

import app.callbacks.StringCallback;

public interface ServiceContract extends StringCallback {}
