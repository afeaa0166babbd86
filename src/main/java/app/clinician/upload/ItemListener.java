/*
 * Marker type that adds nothing to IntCallback except a separate name.
 */
package app.clinician.upload;

import app.callbacks.IntCallback;

public interface ItemListener extends IntCallback {
}
