/*
 * Callbacks a message view receives to show an alert result or to close.
 */
package app.message.ui;

import app.sleep.cyroren.AlertType;

public interface ViewCallback {
    void showResult(AlertType type);

    void onClose();
}
