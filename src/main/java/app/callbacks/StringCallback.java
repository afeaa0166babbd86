/*
 * Callback that receives one String message.
 */
package app.callbacks;

public interface StringCallback {
    void onMessage(String msg);
}
