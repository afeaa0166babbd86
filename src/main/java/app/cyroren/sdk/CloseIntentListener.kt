/*
 * Closes the hosting Cyroren web view activity, after a debug log, whenever it is invoked.
 */
package app.cyroren.sdk

import com.galrario.ble.cyroren.CyrorenWebViewActivity

import timber.log.Timber

class CloseIntentListener(private val activity: CyrorenWebViewActivity) : () -> Unit {

    override fun invoke() {
        Timber.d("Cyroren SDK close intent listener triggered.")
        activity.finish()
    }
}
