/*
 * Backs step six, which shows the stored shipping details as labelled preview fields before the
 * order is confirmed. loadData publishes one SelsaViaStepSixUiItem, fills one preview per shipping
 * field from stepData, then clears the loading flag. submitOrder sets the loading flag, checks
 * connectivity and launches SelsaViaSubmitter in viewModelScope. In demo mode, submitOrder moves
 * straight on through submitStep(true). When offline, it runs a click action, then reports the
 * problem by tracking, inline error, shared content or an error dialog, depending on loadingState.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step6

import app.sleep2.PollCyrorenMatStatusAction
import app.sleep2.CyrorenJourneyAction
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import com.galrario.R
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.ViewScope.setContentText
import app.createaccount.ConditionalCallbackLambda
import app.fieldpreview.ui.FieldPreviewUiItem
import kotlinx.coroutines.launch
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.SuccessResult
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import s3.SelsaViaStepSixClickAction
import s3.SelsaViaStepSixUiItem
import s3.SelsaViaSubmitter
import app.ui.DialogConfigs

class SelsaViaStepSixViewModel(
    updateSelsaViaJourneyStepAction: CyrorenJourneyAction,
    val createSelsaViaAction: PollCyrorenMatStatusAction
) : SelsaViaBaseViewModel(updateSelsaViaJourneyStepAction) {

    val shippingFormState: SelsaViaStepSixUiItem = SelsaViaStepSixUiItem()

    override fun loadData() {
        val item = this.shippingFormState
        val result = SuccessResult(item)
        // setValue is only called on the main thread. Other threads post the result through the
        // main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.viewState.setValue(result)
        } else {
            this.appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }

        // The result is already published, so the previews are set into the same bound item. When
        // stepData or its shippingData is null, no previews are built, but loading is still
        // cleared below.
        val stepFourData = this.stepData
        val shippingData = stepFourData?.shippingData
        if (shippingData != null) {
            val firstNameItem = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_first_name_item)
            firstNameItem.setContentText(shippingData.firstName)
            item.firstName.set(firstNameItem)

            val lastNameItem = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_last_name_item)
            lastNameItem.setContentText(shippingData.lastName)
            item.lastName.set(lastNameItem)

            val emailItem = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_email_item)
            emailItem.setContentText(shippingData.email)
            item.email.set(emailItem)

            val addressLine1Item = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_address_line1_item)
            addressLine1Item.setContentText(shippingData.addressLine1)
            item.addressLine1.set(addressLine1Item)

            val addressLine2Item = FieldPreviewUiItem(R.string.selsa_via_form_utils_titled_edit_text_ui_item_title_2)
            addressLine2Item.setContentText(shippingData.addressLine2)
            item.addressLine2.set(addressLine2Item)

            val cityItem = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_city_item)
            cityItem.setContentText(shippingData.city)
            item.city.set(cityItem)

            val stateItem = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_state_item)
            stateItem.setContentText(shippingData.state)
            item.state.set(stateItem)

            val zipCodeItem = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_zip_code_item)
            zipCodeItem.setContentText(shippingData.zipCode)
            item.zipCode.set(zipCodeItem)

            val countryItem = FieldPreviewUiItem(R.string.selsa_via_step_six_view_model_country_item)
            countryItem.setContentText(shippingData.country)
            item.country.set(countryItem)
        }

        // This runs on both branches, so the screen leaves its loading state whether or not
        // shipping data existed.
        item.isLoading.set(false)
    }

    fun submitOrder() {
        // The press is tracked before the demo-mode check, so demo presses are recorded too.
        this.trackButtonPress("Confirm")

        // Demo mode advances without setting the loading flag or checking the network.
        if (FeatureFlags.demoMode) {
            this.submitStep(true)
            return
        }

        val item = this.shippingFormState
        item.isLoading.set(true)
        // loadingState picks the offline report below: EmptyState gives an inline network error,
        // IdleState sets ShareContent, and any other state opens the error dialog.
        val loadingState: Any = MessageState(true, 2, 0)

        // These are two click actions on this view model, told apart by their code. Code 2 becomes
        // the dialog's positive callback, and code 3 runs at once when offline.
        val onValidResolved = SelsaViaStepSixClickAction(this, 2)
        val markRouterBlocked = SelsaViaStepSixClickAction(this, 3)

        if (!FeatureFlags.demoMode) {
            // Check network status
            val isOnline = this.isNetworkAvailable()
            // Every offline outcome ends in return, so SelsaViaSubmitter is only launched when a
            // network is available.
            if (!isOnline) {
                markRouterBlocked.invoke()
                // The no-internet alert is tracked for every loading state except EmptyState.
                if (loadingState !is EmptyState) {
                    val logMessage = "Alert - No internet connection. Please connect to the internet and try again"
                    this.trackAlert(logMessage, "cyroren_order_a_mat_6_6")
                }
                val isEmpty = loadingState == EmptyState.instance
                if (isEmpty) {
                    this.trackEvent("Network", "Error", "No internet", null)
                    // The network error config gets its colour set and is posted as an inline
                    // error with no second argument.
                    val errorItem = DialogConfigs.networkError
                    errorItem.colorRes = R.color.load_doctors_job_res_id
                    this.uiEvents.postValue(InlineErrorEvent(errorItem, null))
                } else {
                    val isIdle = loadingState == IdleState.instance
                    if (isIdle) {
                        val idleMessage = this.resourceProvider().getString(R.string.load_doctor_details_value)
                        this.uiEvents.setValue(ShareContent(idleMessage))
                    } else {
                        // Other states
                        val screenName = "cyroren_order_a_mat_6_6"
                        // The positive choice wraps onValidResolved with code 3, while the
                        // negative choice passes code 4 and no callback. The dialog can be
                        // cancelled.
                        this.showErrorDialog(
                            positiveAction = ConditionalCallbackLambda(3, onValidResolved),
                            negativeAction = ConditionalCallbackLambda(4, null),
                            cancelable = true,
                            screenName = screenName
                        )
                    }
                }
                return
            }
        }

        // The submission runs in viewModelScope, so clearing the view model cancels it.
        viewModelScope.launch { SelsaViaSubmitter(this@SelsaViaStepSixViewModel).submit() }
    }
}
