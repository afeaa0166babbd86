/*
 * Counts down a demo session in one-second ticks, logging the remaining seconds, and on expiry
 * shows a single-button dialog through the owner's listener view model.
 */
package app.timer

import android.os.CountDownTimer
import app.base.ButtonAction
import app.list.SingleButtonDialogUiModel
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DemoCountdownTimer(val owner: SessionTimer, timeDuration: Long) :
    CountDownTimer(timeDuration, TimeUnit.SECONDS.toMillis(1)) {

    override fun onFinish() {
        val landingClick = 8
        (owner.listener as BaseViewModel).apply {
            val strSessionExpired = resources().getString(R.string.demo_session_expired_message)
            val strMessage = resources().getString(R.string.str_ok)
            // LiveData value assignment requires the main thread.
            dialogLiveData.value = SingleButtonDialogUiModel(
                onClick = ButtonAction(this, landingClick),
                message = strSessionExpired, button = strMessage
            )
        }
    }

    override fun onTick(l: Long) {
        // l is the remaining milliseconds, truncated to whole seconds.
        Timber.d("${TimeUnit.MILLISECONDS.toSeconds(l)} seconds until going to DemoLandingPage")
    }
}
