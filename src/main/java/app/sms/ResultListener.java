package app.sms;

/**
 * Callback for an operation that either completes or fails with a message.
 */
public interface ResultListener {
    /**
     * Called once the operation ends without a result; SmsRetrieverReceiver calls it when SMS
     * retrieval times out, and onError with the code it read from the message.
     */
    void onComplete();
    void onError(String errorMessage);
}
