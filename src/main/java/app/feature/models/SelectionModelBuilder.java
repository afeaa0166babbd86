/*
 * Interface that only re-types StringCallback and declares no methods of its own.
 */
package app.feature.models;

import app.callbacks.StringCallback;

public interface SelectionModelBuilder extends StringCallback {
}
