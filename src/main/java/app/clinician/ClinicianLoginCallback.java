package app.clinician;

import android.webkit.ValueCallback;

import com.galrario.features.clinician.login.ClinicianLoginActivity;

public final class ClinicianLoginCallback implements ValueCallback {

     @Override
     public void onReceiveValue(Object value) {
          // The cast throws if value is not a Boolean; the result is never used.
          Boolean result = (Boolean) value;
          int flags = ClinicianLoginActivity.DEFAULT_FLAGS;
     }
}
