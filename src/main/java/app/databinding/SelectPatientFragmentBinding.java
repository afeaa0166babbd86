/*
 * Abstract binding for a patient-selection screen. It holds the header, submit button, patient
 * list, progress bar and message views, plus the controller and two state objects that a subclass
 * binds to them. The subclass also supplies the two state setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientEpoxyController;

import app.feature.models.SelectPatientUiItem;
import app.feature.models.SelectionModelBuilder;

public abstract class SelectPatientFragmentBinding extends ViewDataBinding {
  /**
   * No setter is declared here for the controller, unlike the two state fields below.
   */
  public SelectPatientEpoxyController epoxyController;

  public SelectPatientUiItem patientState;

  public SelectionModelBuilder searchState;

  public final TextView headerText;

  public final Button submitButton;

  public final EpoxyRecyclerView patientList;

  public final ProgressBar progressBar;

  public final TextView messageText;

  public SelectPatientFragmentBinding(Object _bindingComponent, View _root,
      TextView headerText, Button submitButton, EpoxyRecyclerView patientList, ProgressBar progressBar,
      TextView messageText) {
    // One local observable slot is reserved for the subclass to register.
    super(_bindingComponent, _root, 1);
    this.headerText = headerText;
    this.submitButton = submitButton;
    this.patientList = patientList;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  public abstract void setSearchState(SelectionModelBuilder searchState);

  public abstract void setPatientState(SelectPatientUiItem patientState);
}
