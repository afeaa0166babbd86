/*
 * Joins the result, event and string callback interfaces into one type.
 */
package app.resources;

import app.callbacks.StringCallback;

import app.callbacks2.EventCallback;
import app.callbacks2.ResultCallback;

public interface ScreenLifecycle extends ResultCallback, EventCallback, StringCallback {
}
