/*
 * A sun.misc SignalHandler whose handle method does nothing, so any signal it is registered for is
 * swallowed.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalTrap implements SignalHandler {
    @Override
    public void handle(Signal signal) {
        // Received signals are ignored.
    }
}
