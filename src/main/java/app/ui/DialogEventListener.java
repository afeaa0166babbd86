/*
 * Listener for dialog button clicks, which pass the clicked button code, and for dialog
 * cancellation.
 */
package app.ui;

import android.content.DialogInterface;

public interface DialogEventListener {
    void onButtonClick(DialogInterface dialog, int which);
    void onCancel(DialogInterface dialog);
}
