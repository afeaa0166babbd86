/*
 * Holds the views of a screen with navigation buttons, a toggle switch, a progress bar, a recycler
 * list and five labels. It declares abstract setters for a VelteNiaViewModel and a
 * PatientFormState, and the subclass does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galrario.features.velteNia.VelteNiaViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.buttons.underlined.ButtonUnderlinedText;

import app.patient.PatientFormState;

public abstract class VelteNiaBinding extends ViewDataBinding {
  /**
   * Both variables are left to the subclass setters; this base class only declares them.
   */
  public PatientFormState mStateHandler;

  public VelteNiaViewModel mViewModel;

  public final Button backButton;

  public final ButtonUnderlinedText undoButton;

  public final ButtonPrimaryLargeNoIcon primaryButton;

  public final Group contentGroup;

  public final ImageButton closeButton;

  public final ImageButton prevButton;

  public final ImageButton nextButton;

  public final ProgressBar loadingBar;

  public final EpoxyRecyclerView recyclerView;

  public final SwitchMaterial toggleSwitch;

  public final Toolbar toolbar;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public VelteNiaBinding(Object _bindingComponent, View _root,
      Button backButton, ButtonUnderlinedText undoButton, ButtonPrimaryLargeNoIcon primaryButton,
      Group contentGroup, ImageButton closeButton, ImageButton prevButton, ImageButton nextButton,
      ProgressBar loadingBar, EpoxyRecyclerView recyclerView, SwitchMaterial toggleSwitch,
      Toolbar toolbar, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5) {
    // One listener slot is passed to the base class, so a subclass can watch a single observable.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.undoButton = undoButton;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.closeButton = closeButton;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.toggleSwitch = toggleSwitch;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  public abstract void setViewModel(VelteNiaViewModel viewModel);

  public abstract void setStateHandler(PatientFormState stateHandler);
}
