/*
 * Forwards a view click to one SetupWizardView method chosen by the action index fixed at
 * construction, so one listener class serves many buttons. Several indices share a method: 0 and 1
 * call goBack, 4 to 6 call showError, 7 and 9 call showTutorial, and any index outside 0 to 10
 * calls showSuccess. Every branch checks callbacks for null first, so a router built without a
 * view ignores clicks.
 */
package app.ui.binding;

import android.view.View;

import app.clinician.connection.SetupWizardView;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so a router never changes which method it calls.
     */
    public final int action;
    public final SetupWizardView callbacks;

    public ClickRouter(SetupWizardView callbacks, int action) {
        this.action = action;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View view) {
        // Each case copies callbacks into a local, calls at most one method, then returns, so no
        // case falls through to the next.
        switch (action) {
            case 0:
                SetupWizardView wizardView = callbacks;
                if (wizardView != null) {
                    wizardView.goBack();
                }
                return;
            case 1:
                SetupWizardView wizardView1 = callbacks;
                if (wizardView1 != null) {
                    wizardView1.goBack();
                }
                return;
            case 2:
                SetupWizardView wizardView2 = callbacks;
                if (wizardView2 != null) {
                    wizardView2.skip();
                }
                return;
            case 3:
                SetupWizardView wizardView3 = callbacks;
                if (wizardView3 != null) {
                    wizardView3.retry();
                }
                return;
            case 4:
                SetupWizardView wizardView4 = callbacks;
                if (wizardView4 != null) {
                    wizardView4.showError();
                }
                return;
            case 5:
                SetupWizardView wizardView5 = callbacks;
                if (wizardView5 != null) {
                    wizardView5.showError();
                }
                return;
            case 6:
                SetupWizardView wizardView6 = callbacks;
                if (wizardView6 != null) {
                    wizardView6.showError();
                }
                return;
            case 7:
                SetupWizardView wizardView7 = callbacks;
                if (wizardView7 != null) {
                    wizardView7.showTutorial();
                }
                return;
            case 8:
                SetupWizardView wizardView8 = callbacks;
                if (wizardView8 != null) {
                    wizardView8.dismiss();
                }
                return;
            case 9:
                SetupWizardView wizardView9 = callbacks;
                if (wizardView9 != null) {
                    wizardView9.showTutorial();
                }
                return;
            case 10:
                SetupWizardView wizardView10 = callbacks;
                if (wizardView10 != null) {
                    wizardView10.uploadData();
                }
                return;
            // Reached for any action other than 0 to 10, including negative values; for example,
            // both 11 and -1 end in showSuccess.
            default:
                SetupWizardView wizardView11 = callbacks;
                if (wizardView11 != null) {
                    wizardView11.showSuccess();
                }
                return;
        }
    }
}
