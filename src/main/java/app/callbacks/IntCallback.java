/*
 * Callback that receives a single int value.
 */
package app.callbacks;

public interface IntCallback {
    void onValue(int v);
}
