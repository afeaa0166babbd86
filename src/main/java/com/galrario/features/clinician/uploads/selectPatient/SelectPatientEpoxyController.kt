/*
 * Builds the patient-association list rows from three inputs: the screen state, the
 * SelectionModelBuilder that receives callbacks, and the patients to show. A description row with
 * the device serial and a search field always come first, followed by either an empty-state row or
 * one row per patient.
 */
package com.galrario.features.clinician.uploads.selectPatient

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import app.chart.FeatureFlags.Companion.demoMode
import app.epoxy.LayoutAssociateUploadDataDescriptionBindingModel
import app.epoxy.ListItemSearchFieldBindingModel
import app.epoxy.NoPatientsWithoutIpgItemModel
import app.feature.models.SelectPatientForAssociationModel
import app.feature.models.SelectPatientUiItem
import app.feature.models.SelectionModelBuilder
import app.feature.models.SinglePatientUiItem
import com.galrario.R

class SelectPatientEpoxyController(
    private val context: Context
) : Typed3EpoxyController<SelectPatientUiItem, SelectionModelBuilder, List<SinglePatientUiItem>>() {

    override fun buildModels(
        state: SelectPatientUiItem?,
        builder: SelectionModelBuilder?,
        patientList: List<SinglePatientUiItem>
    ) {
        // Nothing is built until both state and builder are present; the patient list alone is not
        // enough.
        if (state == null || builder == null) return
        LayoutAssociateUploadDataDescriptionBindingModel()
            .withFixedId()
            .apply { serialNumber = state.serialNumber }
            .addTo(this)
        // The builder serves as the search field's callback, so typed queries go back to it.
        ListItemSearchFieldBindingModel()
            .withFixedId()
            .apply {
                input = state.searchQuery
                hint = context.getString(R.string.select_patient_epoxy_controller)
                callback = builder
            }
            .addTo(this)
        // In demo mode an empty list always shows the empty-state row. Outside demo mode it shows
        // only when no search is active, so a search with no matches leaves just the header and
        // the search field.
        if (demoMode && patientList.isEmpty()) {
            NoPatientsWithoutIpgItemModel()
                .withNoId()
                .addTo(this)
        } else if (patientList.isEmpty() && state.searchQuery.isEmpty()) {
            NoPatientsWithoutIpgItemModel()
                .withNoId()
                .addTo(this)
        } else {
            patientList.forEachIndexed { index, it ->
                SelectPatientForAssociationModel(it, builder)
                    .apply {
                        // The id combines name and position, so two patients with the same name
                        // still get distinct ids.
                        id(it.name, index.toLong())
                        enabled = it.selected
                    }
                    .addTo(this)
            }
        }
    }
}
