package app.feature.models;

import app.chart.data.ActionClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.galrario.R;

/**
 * Row of the select-patient list (list_item_select_patient_for_association, see RadioTextBinding):
 * binds the patient and the screen's selection callback. enabled mirrors the patient's selection,
 * so a changed selection gives a changed model.
 */
public abstract class SelectPatientItemModel extends DataBindingEpoxyModel {
    public final SinglePatientUiItem patient;
    public final SelectionModelBuilder builder;
    public boolean enabled;

    public SelectPatientItemModel(SinglePatientUiItem patient, SelectionModelBuilder builder) {
        this.patient = patient;
        this.builder = builder;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.list_item_select_patient_for_association;
    }

    /**
     * 47 and 34 are the layout's model and presenter variables.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(47, patient);
        binding.setVariable(34, builder);
        // Tapping the row selects this patient (ActionClickListener 9).
        binding.getRoot().setOnClickListener(new ActionClickListener(this, 9));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SelectPatientItemModel) || !super.equals(obj)) {
            return false;
        }
        SelectPatientItemModel that = (SelectPatientItemModel) obj;
        return (patient != null ? patient.getId().equals(that.patient.getId()) : that.patient == null)
                && enabled == that.enabled
                && ((builder == null) == (that.builder == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The patient's selection changes in place when a row is tapped, so the model is keyed by
        // the patient's id and the selection it was built with (enabled), as Epoxy requires.
        result = 31 * result + (patient != null ? patient.getId().hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (builder != null ? 1 : 0);
        return result;
    }
}
