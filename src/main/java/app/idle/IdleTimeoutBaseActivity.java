/*
 * Base activity that keeps the clinician session alive while the user is active, using the
 * countdown timer held by its view model.
 */
package app.idle;

import android.os.CountDownTimer;

import app.base.BaseActivity;

import com.galrario.features.clinician.ClinicianBaseViewModel;

public abstract class IdleTimeoutBaseActivity extends BaseActivity {
    // Any user interaction restarts the session timer.
    @Override
    public void onUserInteraction() {
        // The view model must be a ClinicianBaseViewModel, or this cast throws ClassCastException.
        // Calling cancel and then start makes the timer count down again from its full duration.
        CountDownTimer timer = ((ClinicianBaseViewModel) this.getViewModel()).getClinicianSessionTimer();
        timer.cancel();
        timer.start();
    }
}
