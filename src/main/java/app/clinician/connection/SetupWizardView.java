/*
 * Declares the calls a setup wizard screen handles: showing steps or a tutorial, navigating,
 * uploading, reporting errors or success, busy state and dismissal, plus whatever StringCallback
 * declares.
 */
package app.clinician.connection;

import app.callbacks.StringCallback;

public interface SetupWizardView extends StringCallback {
    void showStep(ClinicianPracticeUiItem callback);
    void showTutorial();

    void next();
    void skip();
    void goBack();
    void retry();
    void finish();

    void uploadData();
    void showError();
    void showSuccess();

    void setBusy(boolean busy);
    void dismiss();
}
