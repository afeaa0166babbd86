package app.sms;

/**
 * Callback for an operation that either completes or fails with a message.
 */
public interface ResultListener {
    /**
     * Called once the operation finishes without error.
     */
    void onComplete();
    void onError(String errorMessage);
}
