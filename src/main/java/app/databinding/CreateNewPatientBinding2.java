/*
 * Holds the views of a patient-creation screen: a submit button, ten form sections of the same
 * included binding type, a progress panel, a progress bar, a status text and a divider. It also
 * holds two variables, the view model and the patient form state. Subclasses implement the two
 * setters and the binding logic. All view references are fixed at construction, so callers reach
 * nested views through the step bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.createpatient.PatientFormState;
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel;

public abstract class CreateNewPatientBinding2 extends ViewDataBinding {
  public final Button submitButton;

  /**
   * Each step field is its own instance of the NewPatientFormBinding type for one included
   * section, so stepOne through stepTen are bound independently.
   */
  public final NewPatientFormBinding stepOne;

  public final NewPatientFormBinding stepTwo;

  public final NewPatientFormBinding stepThree;

  public final NewPatientFormBinding stepFour;

  public final NewPatientFormBinding stepFive;

  public final NewPatientFormBinding stepSix;

  public final NewPatientFormBinding stepSeven;

  public final NewPatientFormBinding stepEight;

  public final NewPatientFormBinding stepNine;

  public final NewPatientFormBinding stepTen;

  /**
   * This is a nested binding, not a plain view.
   */
  public final LabelBinding3 progressPanel;

  public final ProgressBar progressBar;

  public final TextView statusText;

  public final View divider;

  /**
   * Public, so the implementing subclass can keep the value given to setViewModel.
   */
  public CreateNewPatientViewModel mViewModel;

  public PatientFormState mPatientInfo;

  public CreateNewPatientBinding2(Object _bindingComponent, View _root,
      Button submitButton, NewPatientFormBinding stepOne, NewPatientFormBinding stepTwo,
      NewPatientFormBinding stepThree, NewPatientFormBinding stepFour,
      NewPatientFormBinding stepFive, NewPatientFormBinding stepSix,
      NewPatientFormBinding stepSeven, NewPatientFormBinding stepEight,
      NewPatientFormBinding stepNine, NewPatientFormBinding stepTen, LabelBinding3 progressPanel,
      ProgressBar progressBar, TextView statusText, View divider) {
    // Tells the base to track 24 local observable fields.
    super(_bindingComponent, _root, 24);
    this.submitButton = submitButton;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.stepFour = stepFour;
    this.stepFive = stepFive;
    this.stepSix = stepSix;
    this.stepSeven = stepSeven;
    this.stepEight = stepEight;
    this.stepNine = stepNine;
    this.stepTen = stepTen;
    this.progressPanel = progressPanel;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.divider = divider;
  }

  public abstract void setViewModel(CreateNewPatientViewModel viewModel);

  public abstract void setPatientInfo(PatientFormState patientInfo);
}
