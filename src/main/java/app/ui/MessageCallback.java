/*
 * Callback that receives message text and a separate dismissal notice.
 */
package app.ui;

public interface MessageCallback {
    void onMessage(String text);
    void onDismiss();
}
