/*
 * Adds no members to EventCallback; it only gives implementers a distinct type.
 */
package app.profile;

import app.callbacks2.EventCallback;

public interface DeviceLink extends EventCallback {
}
