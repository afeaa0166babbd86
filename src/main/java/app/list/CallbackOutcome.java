/*
 * Passes defaults 1 to FlagOutcome, which leaves bit 2 clear (1 & 2 = 0), so flag stays false;
 * this constructor leaves onDismiss null.
 */
package app.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackOutcome extends FlagOutcome {
    public final Function1 callback;
    public final Function0 onDismiss;

    public CallbackOutcome(Function1 callback) {
        super(false, 1);
        this.callback = callback;
        this.onDismiss = null;
    }
}
