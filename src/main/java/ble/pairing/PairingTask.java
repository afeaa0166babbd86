/*
 * Runs one of two actions chosen by kind. Kind 0 moves a DemoPairingManager into the pending
 * button-confirmation state and notifies its listener, if one is set. Any other kind invokes a
 * Kotlin Function0.
 */
package ble.pairing;

import app.remote.PairingManagerListener;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/** Either requests pairing button confirmation from the user or invokes a callback, depending on kind. */
public final class PairingTask implements Runnable {
  /**
   * Holds either a DemoPairingManager or a Function0, and its real type must match kind, or the
   * cast in run() throws.
   */
  public final Object target;
  public final int kind;
  public PairingTask(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (kind) {
        case 0:
            Timber.w("Requesting for pairing button confirmation by the user");
            // The state changes before the listener is called, so the callback runs after the
            // manager has already moved to the pending state.
            PairingState state = PairingState.PENDING_USER_PAIRING_BUTTON_CONFIRMATION;
            ((DemoPairingManager) target).setState(state);

            PairingManagerListener pairingListener = ((DemoPairingManager) target).getListener();
            // A listener is optional; without one the state still changes, but no one is notified.
            if (pairingListener != null) {
                pairingListener.onConfirmationRequested();
            }
            break;
        default:
            ((Function0)target).invoke();
    }
  }
}
