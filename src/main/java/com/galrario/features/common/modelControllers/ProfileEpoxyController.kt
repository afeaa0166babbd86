/*
 * Builds the profile screen's list as Epoxy rows in a fixed order: a header image, thirteen
 * labelled read-only fields, an optional user journey section, a delete-account section and a
 * diagnostic-logs row. Every value shown comes from the ProfileUiItem given at construction. The
 * DeviceLink is passed to the journey and delete-account sections. Both arguments are fixed vals,
 * so rows change only when a build runs again and reads new values from the same item.
 */
package com.galrario.features.common.modelControllers

import android.content.Context
import app.epoxy.ListItemProfileFieldImagePreviewBindingModel
import app.epoxy.ListItemProfileFieldPreviewBindingModel
import app.epoxy.ListItemSectionDiagnosticLogsBindingModel
import app.profile.DeviceLink
import app.profile.ProfileUiItem
import app.screen.InspireIntent
import app.sections2.DeleteAccountSectionModel2
import app.sections2.UserJourneySectionViewModel
import com.airbnb.epoxy.EpoxyController
import com.galrario.R

class ProfileEpoxyController(
    private val context: Context,
    private val uiItem: ProfileUiItem?,
    private val interaction: DeviceLink?,
) :
    EpoxyController() {
    override fun buildModels() {
        // When either constructor argument is null, nothing is added, so the list builds empty
        // rather than showing a partial profile.
        if (uiItem != null && interaction != null) {
            ListItemProfileFieldImagePreviewBindingModel().apply {
                id("profile_header")
                // The image URI is read from its observable holder when the build runs; a null
                // value is passed on as an empty string, so this binding never receives null.
                imageUri = uiItem.imageUri.get() ?: ""
            }.addTo(this)
            // The field rows use the fixed numeric ids 1 to 13. This lets Epoxy match each row to
            // the same field across rebuilds and update only the content that changed.
            ListItemProfileFieldPreviewBindingModel().apply {
                id(1)
                title = context.resources.getString(R.string.profile_first_name)
                content = uiItem.legalFirstName
            }.addTo(this)
            ListItemProfileFieldPreviewBindingModel().apply {
                id(2)
                // Context.getString returns the same string as the resources lookup that the other
                // rows use.
                title = context.getString(R.string.profile_preferred_name)
                content = uiItem.preferredName
            }.addTo(this)
            ListItemProfileFieldPreviewBindingModel().apply {
                id(3)
                title = context.resources.getString(R.string.profile_last_name)
                content = uiItem.lastName
            }.addTo(this)
            ListItemProfileFieldPreviewBindingModel().apply {
                id(4)
                title = context.resources.getString(R.string.profile_email_address)
                content = uiItem.emailAddress
            }.addTo(this)
            ListItemProfileFieldPreviewBindingModel().apply {
                id(5)
                title = context.resources.getString(R.string.profile_phone_number)
                content = uiItem.phoneNumber
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(6)
                title = context.resources.getString(R.string.profile_date_of_birth)
                content = uiItem.dateOfBirthText
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(7)
                title = context.resources.getString(R.string.profile_sex_at_birth)
                content = uiItem.sexAtBirthText
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(8)
                title = context.resources.getString(R.string.profile_gender_identity)
                content = uiItem.genderIdentityText
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(9)
                title = context.resources.getString(R.string.profile_zip_code)
                content = uiItem.zipCode
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(10)
                title = context.resources.getString(R.string.profile_height)
                content = uiItem.heightText
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(11)
                title = context.resources.getString(R.string.profile_weight)
                content = uiItem.weightText
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(12)
                title = context.resources.getString(R.string.profile_race)
                content = uiItem.raceText
            }.addTo(this)

            ListItemProfileFieldPreviewBindingModel().apply {
                id(13)
                title = context.resources.getString(R.string.profile_ethnicity)
                content = uiItem.ethnicityText
            }.addTo(this)

            // shown only when the user is not a therapy patient
            if (uiItem.isTherapyPatient.get() == false) {
                // The therapy flag is nullable, and the check compares it with false, so only an
                // explicit false adds this section; true or null leave it out.
                UserJourneySectionViewModel(context, interaction).apply {
                    id("9")
                    sectionId = "9"
                    // A null journey falls back to IWantToLearnAboutInspire. The string "9" is
                    // used both as the Epoxy id and as the sectionId, and viewIsInProfile is set
                    // to true for this list.
                    userJourney = uiItem.userJourney.get() ?: InspireIntent.IWantToLearnAboutInspire
                    viewIsInProfile = true
                }.addTo(this)
            }
            // This section is added on every build that passes the null check. It comes after the
            // optional journey section, so it directly follows the ethnicity row when that section
            // is hidden.
            DeleteAccountSectionModel2(interaction).apply {
                id("delete_account")
            }.addTo(this)

            // The diagnostic logs row is always the last row of the list.
            ListItemSectionDiagnosticLogsBindingModel().apply {
                id("fixed")
                this.interaction = interaction
            }.addTo(this)
        }
    }
}
