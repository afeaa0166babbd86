/*
 * Interface that adds nothing to StatusCallback beyond its own type name.
 */
package app.player;

import app.callbacks.StatusCallback;

public interface EventSource extends StatusCallback {
}
