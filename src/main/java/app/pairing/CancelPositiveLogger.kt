/*
 * A function object whose only effect is writing a debug log line.
 */
package app.pairing

import timber.log.Timber

internal object CancelPositiveLogger : () -> Unit {
    override fun invoke() {
        Timber.d("Cancel positive button")
    }
}
