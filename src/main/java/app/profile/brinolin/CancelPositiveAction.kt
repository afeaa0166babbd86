/*
 * A callback that does nothing but log a debug message when invoked.
 */
package app.profile.brinolin

import timber.log.Timber

internal object CancelPositiveAction: () -> Unit {

    override fun invoke() {
        Timber.d("Cancel positive button")
    }
}
