/*
 * Holds the change-password form's loading state and dialogs. A single SettingsState,
 * loadingUiItem, is shared with the activity, which edits it when loading starts.
 * setGenericLoading publishes it and queues the background task, and hideLoading resets it and
 * publishes it again on the main thread.
 */
package com.galrario.features.account.changePassword

import android.os.Looper
import app.base.ShowResultRunnable
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.signup.validation.SignUpConfigurationFetcher
import changepassword.ChangePasswordEntity
import settings.ChangePasswordDialogAction
import app.model.settings.ChangePasswordTask
import app.model.settings.SettingsState
import app.list.LoadingType
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.list.ViewModelHolder
import app.changepassword.validation.ChangePasswordValidators

class ChangePasswordViewModel(
    val validateChangePasswordAction: ChangePasswordValidators,
    val fetchPasswordConfigurationAction: SignUpConfigurationFetcher,
) : BaseViewModel() {

    val stateMapper = ChangePasswordEntity()

    /**
     * One mutable instance is reused for every loading update; it starts enabled with an empty
     * label.
     */
    val loadingUiItem = SettingsState().apply {
        isEnabled = true
        label = ""
    }

    /**
     * postValue accepts calls from any thread. The state is published before the disk-IO task is
     * queued.
     */
    fun setGenericLoading() {
        loadingUiItem.payload = LoadingType.GenericLoading
        alertLiveData.postValue(ViewModelHolder(loadingUiItem))

        appExecutors.diskIO.execute(ChangePasswordTask(this, 0))
    }

    /**
     * All three flags return to their idle values, undoing whichever payload was applied in
     * onLoading.
     */
    fun hideLoading() {
        loadingUiItem.isVisible = false
        loadingUiItem.isLoading = false
        loadingUiItem.isEnabled = true
        val result = SuccessResult(loadingUiItem)
        // LiveData can only be set directly from the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            alertLiveData.value = result
        } else {
            appExecutors.mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    /**
     * The screen is tracked before the dialog is emitted, with the discard action first and keep
     * editing second.
     */
    fun showDiscardChangesDialog() {
        trackScreen("Alert - Changes won't be saved", "change_password")
        dialogEvents.setValue(MessageDialogUiModel(
            resourceProvider.getString(R.string.action_discard_changes_title),
            resourceProvider.getString(R.string.action_discard_changes_body),
            resourceProvider.getString(R.string.action_discard_changes_secondary),
            ChangePasswordDialogAction(this, 5),
            resourceProvider.getString(R.string.keep_editing),
            ChangePasswordDialogAction(this, 6),
        ))
    }
}
