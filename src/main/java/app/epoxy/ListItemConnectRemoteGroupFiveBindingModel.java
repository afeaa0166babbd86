package app.epoxy;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.galrario.R;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;

/**
 * Epoxy data-binding model for the remote setup step shown with the remote's serial number
 * (list_item_connect_remote_group_five); the public fields go into the layout's variables on bind.
 */
public final class ListItemConnectRemoteGroupFiveBindingModel extends DataBindingEpoxyModel {
  @Nullable
  public RemoteSetupStep item;

  @Nullable
  public BaseRallaRexViewModel patientInteraction;

  @Nullable
  public SetupWizardView clinicianInteraction;

  @Nullable
  public String serialNumber;

  @Nullable
  public Boolean isPatient;

  /** The screen that handles this step's navigation; the layout has no variable for it. */
  @Nullable
  public Object navigator;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    binding.setVariable(41, item);
    binding.setVariable(53, patientInteraction);
    binding.setVariable(12, clinicianInteraction);
    binding.setVariable(57, serialNumber);
    binding.setVariable(39, isPatient);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_connect_remote_group_five;
  }
}
