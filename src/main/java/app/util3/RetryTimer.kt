/*
 * TextWatcher that waits for typing to pause. Each edit that reaches the character limit cancels
 * the pending Timer and schedules a DelayedPostTask after the configured delay.
 */
package app.util3

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import app.ui.actions.ActionHandler
import java.util.Timer

class RetryTimer(val options: Options,
                 val callback: ((lambdaData: Any) -> Unit)?) : TextWatcher {

    /**
     * Uses the default Options, which are 1 character and 1500 ms.
     */
    constructor(callback: ((lambdaData: Any) -> Unit)?) : this(Options(), callback)

    private var timer: Timer = Timer()
    val handler = Handler(Looper.getMainLooper())

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NOOP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NOOP
    }

    override fun afterTextChanged(s: Editable?) {
        val action = ActionHandler(this, s, 20)
        // ActionHandler is built before this check, so it is created even when the text is null.
        if (s == null) { return }
        // Empty text schedules nothing and leaves any earlier task pending.
        if ((s.isNotEmpty() && s.length >= options.charLimit)) {
            // restart the countdown so the action only runs once typing pauses
            timer.cancel()
            // A cancelled java.util.Timer cannot schedule again, so a new one is needed. Typing
            // 'a' then 'b' 500 ms apart leaves only the task due 1500 ms after 'b'.
            timer = Timer()
            timer.schedule(
                DelayedPostTask(this, action),
                options.timeUnit.toMillis(options.delay)
            )
        }
    }
}
