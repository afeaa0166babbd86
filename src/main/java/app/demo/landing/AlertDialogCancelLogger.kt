/*
 * Logs a debug message when an alert dialog is canceled, as a callable object.
 */
package app.demo.landing

import timber.log.Timber

object AlertDialogCancelLogger : () -> Unit {

    override fun invoke() {
        Timber.d("Alert Dialog has been canceled")
    }
}
