/*
 * Callback for status text, with one variant that also carries an importance flag.
 */
package app.callbacks;

public interface StatusCallback {
    void onStatus(String text);
    void onStatusChanged(String text, boolean important);
}
