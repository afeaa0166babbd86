/*
 * Receives a Boolean through Android's WebView ValueCallback interface and reads
 * ClinicianLoginActivity.DEFAULT_FLAGS into a local variable, acting on neither.
 */
package app.clinician;

import android.webkit.ValueCallback;

import com.galrario.features.clinician.login.ClinicianLoginActivity;

public final class ClinicianLoginCallback implements ValueCallback<Boolean> {

     @Override
     public void onReceiveValue(Boolean value) {
          // The result is never used.
          Boolean result = value;
          int flags = ClinicianLoginActivity.DEFAULT_FLAGS;
     }
}
