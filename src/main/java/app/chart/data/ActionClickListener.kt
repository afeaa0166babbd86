/*
 * Turns a view click into one of many screen behaviours, picked by the integer action and applied
 * to target, which each branch casts to the type it expects, so a target whose type does not match
 * its action throws ClassCastException on the first tap. Many branches follow one path: record an
 * analytics event, copy field contents into the view model's input state, post a loading state to
 * resultLiveData, then run the real work on the diskIO executor. Others forward the click to a
 * listener held by a list or section model, navigate through the view model, or finish the current
 * activity.
 */
package app.chart.data

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import account.action.AccountActionModel
import account.setup.AccountSetupUpdater
import app.agreement.FlowType
import app.base.BaseActivity
import app.base.ShowResultRunnable
import app.callbacks2.AccountOptionClick
import app.callbacks2.FaqArticleClick
import app.callbacks2.SectionClick
import app.model.settings.ChangePasswordTask
import app.chart.FeatureFlags
import app.chart.ScreenId
import com.galrario.R
import components.ClosableHeadingModel
import components.SignalModel
import app.connection.PermissionStep
import app.article3.AbstractFaqViewModel
import app.article3.ArticleModel
import app.article3.ArticleResultView
import app.databinding.AccountFormBinding3
import app.databinding.BaseAccountFormBinding
import app.databinding.BaseScreenTextBinding
import app.feature.models.SelectPatientItemModel
import app.peldero.PeldeRoTooltipDialog
import app.list.LoadingType
import app.list.SuccessResult
import app.list.ViewModelHolder
import app.navigation.NavigationAction2
import app.navigation.ExtrasNavigation
import app.navigation.SimpleNavigation
import network.NetworkFailure
import network.NetworkMessage
import network.NoInternet
import app.resetpassword.ResetPasswordAction
import app.resetpassword.ResetPasswordFragment
import app.settings.SettingsState
import app.sections2.CreateAnAccountSectionModel
import app.sections2.DeleteAccountSectionModel
import app.sections2.EpworthSleepinessSectionModel
import app.sections2.FaqSectionModelBase
import app.sections2.FindADoctorSectionModelBase
import app.sections2.UserJourneySectionModel
import app.sections2.VirtualCheckInSectionModel
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.ui.DialogConfigs
import app.list.InlineErrorEvent
import app.list.ShareContent
import com.galrario.features.account.changePassword.ChangePasswordActivity
import com.galrario.features.account.changePassword.ChangePasswordViewModel
import com.galrario.features.account.createAccount.CompleteAccountSetUpActivity
import com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel
import com.galrario.features.account.profile.preview.ProfileViewModel
import com.galrario.features.dranoNor.MyDranoNorActivity
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import com.galrario.features.faq.FaqActivity
import com.galrario.features.findDoctor.FindADoctorActivity
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionViewModel
import com.galrario.features.fullscreenVideo.FullscreenVideoActivity
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import com.galrario.features.serviceAgreement.ServiceAgreementViewModel
import com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel
import com.galrario.features.soltaVio.SoltaVioActivity
import com.galrario.features.soltaVio.SoltaVioViewModel
import com.galrario.uiComponents.drawer.HeaderView
import com.galrario.uiComponents.exoPlayer.ExoPlayerUiComponent

/**
 * Click listener that runs one of several screen actions on [target], selected by [action].
 */
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read; the outcome depends only on target and action fixed at
     * construction, so one listener instance always performs the same behaviour.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                target as HeaderView
                target.interaction?.setCallback(target.uiItem)
                // Flips the expanded flag: true becomes false and false becomes true, while a null
                // value is written back as null; the interaction callback is attached first, so it
                // is in place before the flag changes.
                target.uiItem?.isExpanded?.let { it.set(it.get()?.let { expanded -> !expanded }) }
            }
            1 -> {
                target as ChangePasswordActivity
                // Nothing happens, not even tracking, unless the form reports unsaved input.
                if (target.hasUnsavedInput()) {
                    val viewModel = target.viewModel as ChangePasswordViewModel
                    viewModel.trackEvent("Interaction", "Button Press", "Save", null)
                    val currentPassword = (target.binding as AccountFormBinding3).passwordField.content
                    val newPassword = (target.binding as AccountFormBinding3).emailField.content
                    val confirmPassword = (target.binding as AccountFormBinding3).confirmPasswordField.content
                    val input = viewModel.stateMapper
                    input.oldPassword = currentPassword
                    input.newPassword = newPassword
                    input.confirmNewPassword = confirmPassword
                    // Errors left from an earlier attempt are cleared before the new values are
                    // submitted.
                    input.errors.clear()
                    val uiState = viewModel.loadingUiItem
                    // The button loading state is posted to observers before the change-password
                    // work is handed to the disk executor.
                    uiState.payload = LoadingType.ButtonLoading
                    viewModel.resultLiveData.postValue(ViewModelHolder(uiState))
                    viewModel.appExecutors.diskIO.execute(ChangePasswordTask(viewModel, 1))
                }
            }
            2 -> {
                target as CompleteAccountSetUpActivity
                val errorMessage = (target.binding as BaseAccountFormBinding).tvErrorMessage
                // The inline error text is hidden on every tap, before validation, so a message
                // from an earlier attempt does not stay visible.
                errorMessage.visibility = View.GONE
                val viewModel = target.viewModel as CompleteAccountSetUpViewModel
                // The form counts as complete when no required field is invalid; optional fields
                // never block this branch, and an empty field list also passes.
                if (viewModel.createAccountFields.none { it.required && !it.isValid }) {
                    viewModel.trackEvent("Interaction", "Button Press", "Next", null)
                    val isDemoMode = FeatureFlags.demoMode
                    // In demo mode the account step is skipped entirely: no network check and no
                    // background update, only navigation onward.
                    if (isDemoMode) {
                        viewModel.navigate(ExtrasNavigation())
                    } else {
                        // networkError is always a fresh NetworkFailure, so the NoInternet and
                        // NetworkMessage comparisons below never match and an offline tap always
                        // ends in the alert plus the error dialog.
                        val networkError: Any = NetworkFailure()
                        if (isDemoMode) {
                            viewModel.showLoading()
                            viewModel.appExecutors.diskIO.execute(AccountSetupUpdater(viewModel, 0))
                        } else {
                            // The network check only runs after validation passes, so an offline
                            // user with invalid fields sees the field errors rather than a
                            // connection message.
                            if (!viewModel.isNetworkAvailable()) {
                                if (networkError !is NoInternet) {
                                    viewModel.trackAlert(
                                        "Alert - No internet connection. Please connect to the internet and try again",
                                        "sign_up"
                                    )
                                }
                                val messageEvent = viewModel.shareContentEvent
                                if (networkError == NoInternet) {
                                    viewModel.trackEvent("Network", "Error", "No internet", null)
                                    val snackbarStyle = DialogConfigs.noInternet
                                    snackbarStyle.colorRes = R.color.load_doctors_job_res_id
                                    messageEvent.postValue(InlineErrorEvent(snackbarStyle, null))
                                    return
                                }
                                if (networkError == NetworkMessage) {
                                    val message = viewModel.resourceProvider.getString(R.string.load_doctor_details_value)
                                    messageEvent.value = ShareContent(message)
                                    return
                                }
                                viewModel.showErrorDialog(
                                    messageRes = 0,
                                    cancelable = false,
                                    screenName = "sign_up"
                                )
                                return
                            }
                            // Online, the loading indicator is shown before the setup update is
                            // queued on the disk executor.
                            viewModel.showLoading()
                            viewModel.appExecutors.diskIO.execute(AccountSetupUpdater(viewModel, 0))
                        }
                    }
                } else {
                    // Each required, invalid field becomes one error chosen from the ordinal of
                    // its value: 1 gives the first-name error, 4 the date-of-birth error and any
                    // other ordinal the last-name error. Collecting into a set merges duplicates,
                    // so two invalid fields with ordinals 2 and 3 yield a single
                    // EmptyLastNameInput.
                    val errors = viewModel.createAccountFields
                        .filter { it.required && !it.isValid }
                        .map {
                            when (it.value.ordinal) {
                                1 -> SignUpError.EmptyFirstNameInput
                                4 -> SignUpError.EmptyDateOfBirthInput
                                else -> SignUpError.EmptyLastNameInput
                            }
                        }
                        .toMutableSet()
                    // The whole set of errors reaches the view model at once, inside a single
                    // ValidationException.
                    viewModel.showError(e = ValidationException(errors))
                }
            }
            3 -> {
                target as ExoPlayerUiComponent
                // The cover image and action icon are hidden before playback is requested; if no
                // player is attached to the view, the overlays still disappear but nothing starts
                // playing.
                target.binding.coverImage.visibility = View.GONE
                val binding = target.binding
                binding.actionIcon.visibility = View.GONE
                binding.playerView.player?.setPlayWhenReady(true)
            }
            4 -> {
                target as BaseActivity
                // Only the demo landing layout closes through the view model; any other
                // BaseActivity navigates with a default SimpleNavigation.
                if (target.layoutResId == R.layout.activity_demo_landing) {
                    target.viewModel.onCloseClicked()
                } else {
                    target.viewModel.navigate(SimpleNavigation())
                }
            }
            5 -> {
                target as MyDranoNorActivity
                target.onBackPressed()
            }
            6 -> {
                target as ResetPasswordFragment
                // Taps are ignored while the fields are disabled.
                if (target.fieldsEnabled) {
                    // Both password values are written to forgotPasswordEntity before the view
                    // model is obtained.
                    target.forgotPasswordEntity.newPassword = target.binding.etCreateNewPassword.content
                    target.forgotPasswordEntity.confirmPassword = target.binding.etConfirmNewPassword.content
                    val viewModel: ResetPasswordViewModel =
                        target.createViewModel() as ResetPasswordViewModel
                    viewModel.trackEvent("Interaction", "Button Press", "Reset password", null)
                    val input = viewModel.resetPasswordInput
                    input.errors.clear()
                    viewModel.resetPasswordInput = input
                    // A new SettingsState carrying only the button loading session is posted,
                    // rather than an updated copy of an existing state.
                    val state = SettingsState()
                    state.session = LoadingType.ButtonLoading
                    viewModel.resultLiveData.postValue(ViewModelHolder(state))
                    viewModel.appExecutors.diskIO.execute(ResetPasswordAction(viewModel, 1))
                }
            }
            7 -> {
                // Any zero-argument function object passes this cast, whatever its declared return
                // type, and its result is discarded.
                target as () -> Unit
                target.invoke()
            }
            8 -> {
                target as PeldeRoTooltipDialog
                // The positive-button listener is notified before the dialog is dismissed; with no
                // listener the tap only dismisses.
                target.tooltipListener?.onPositiveButtonClicked()
                target.dismiss()
            }
            9 -> {
                target as SelectPatientItemModel
                val viewModel = target.builder as SelectPatientViewModel
                val selectedPatient = target.patient
                viewModel.trackEvent("Interaction", "Search selection", "Selection", null)
                // Selection is rewritten by id in both lists, not toggled: for ids 1, 2 and 3 with
                // 2 tapped, 2 becomes selected and 1 and 3 are cleared, including any earlier
                // choice, so both lists mark the same id.
                for (patient in viewModel.patientList) {
                    patient.selected = patient.id == selectedPatient.id
                }
                val uiItem = viewModel.patientListState
                val patients = uiItem.patients
                for (patient in patients) {
                    patient.selected = patient.id == selectedPatient.id
                }
                uiItem.patients = patients
                // Loading is switched off because the result is published as a finished list.
                uiItem.showLoading = false
                val result = SuccessResult(uiItem)
                // LiveData's value may only be set on the main thread, so off the main thread the
                // result is handed to the main-thread executor instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.resultLiveData.value = result
                } else {
                    viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, result))
                }
            }
            10 -> {
                target as ClosableHeadingModel
                val listener = target.listener
                // Nothing happens without a listener; when one is set it must be a
                // ServiceAgreementActivity or the cast throws.
                if (listener != null) {
                    val activity = listener as ServiceAgreementActivity
                    (activity.viewModel as ServiceAgreementViewModel).trackEvent("Interaction", "Button Press", "Close", null)
                    // Outside the registration and update flows the close acts as a normal back
                    // press; in those two flows the activity returns RESULT_CANCELED to its caller
                    // and finishes.
                    if (activity.getScreenConfig() != FlowType.Registration && activity.getScreenConfig() != FlowType.Update) {
                        activity.onBackPressed()
                    } else {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                }
            }
            11 -> {
                target as SignalModel
                val listener = target.listener
                if (listener != null) {
                    val signal = target.signal
                    val viewModel = (listener as SoltaVioActivity).viewModel as SoltaVioViewModel
                    // The first event is tracked with a label per signal, and unmatched signals
                    // get an empty label; it is recorded even when the branch below throws or
                    // returns without navigating.
                    viewModel.trackEvent(
                        "Interaction",
                        "Button Press",
                        when (signal) {
                            PermissionStep.InternetConnection -> "Settings"
                            PermissionStep.BluetoothPermissionsGranted -> "App Info"
                            PermissionStep.BluetoothEnabled -> "Enable Bluetooth"
                            else -> ""
                        },
                        null
                    )
                    // A null signal and RemoteConnection throw IllegalArgumentException, so the
                    // app-settings event and the navigation happen only for the three fixable
                    // steps.
                    val navigation = when (signal) {
                        null -> throw IllegalArgumentException("null signal in attempt fix")
                        PermissionStep.InternetConnection -> SimpleNavigation(21)
                        PermissionStep.BluetoothPermissionsGranted -> SimpleNavigation(8)
                        PermissionStep.BluetoothEnabled -> {
                            // Nothing to open while the Bluetooth permission check is still failing
                            val checks = viewModel.signalStates
                            // For example, with a BluetoothPermissionsGranted check whose
                            // signalAvailable is false, a tap on Enable Bluetooth only tracks its
                            // label and stops; a null signalStates list lets navigation proceed.
                            if (checks != null && checks.any { it.type == PermissionStep.BluetoothPermissionsGranted && !it.signalAvailable }) {
                                return
                            }
                            SimpleNavigation(10)
                        }
                        PermissionStep.RemoteConnection ->
                            throw IllegalArgumentException("No fix navigation for remote connection issues")
                    }
                    viewModel.trackEvent("Interaction", "Button Press", "Connection Checker - Button App Settings", null)
                    viewModel.navigate(navigation)
                }
            }
            12 -> {
                target as AccountActionModel
                val listener = target.onAccountOptionClickListener
                if (listener != null) {
                    // accountOption is asserted non-null only when a listener exists, so a model
                    // with a listener but no option throws NullPointerException on tap.
                    listener.onSelected(AccountOptionClick(target.accountOption!!))
                }
            }
            13 -> {
                target as CreateAnAccountSectionModel
                // The section branches differ only in the ScreenId they send; a missing listener
                // makes the tap a no-op.
                target.onSectionClickListener?.onEvent(SectionClick(ScreenId.CreateAnAccount, null, null, null))
            }
            14 -> {
                target as DeleteAccountSectionModel
                // Unlike the other section branches, this one casts profileInteraction to
                // ProfileViewModel and navigates directly instead of going through a section
                // listener.
                val viewModel = target.profileInteraction as ProfileViewModel
                viewModel.trackEvent("Interaction", "Button Press", "Delete account - Privacy policy", null)
                viewModel.navigate(NavigationAction2())
            }
            15 -> {
                target as EpworthSleepinessSectionModel
                target.onSectionClickListener?.onEvent(SectionClick(ScreenId.EpworthSleepinessScale, null, null, null))
            }
            16 -> {
                target as FaqSectionModelBase
                target.onSectionClickListener?.onEvent(SectionClick(ScreenId.Faq, null, null, null))
            }
            17 -> {
                target as FindADoctorSectionModelBase
                target.onSectionClickListener?.onEvent(SectionClick(ScreenId.FindADrSection, null, null, null))
            }
            18 -> {
                target as UserJourneySectionModel
                target.onSectionClickListener?.onEvent(SectionClick(ScreenId.InspireJourneyLocation, null, null, null))
            }
            19 -> {
                target as VirtualCheckInSectionModel
                target.sectionClickListener?.onEvent(SectionClick(ScreenId.VirtualCheckIn, null, null, null))
            }
            20 -> {
                target as ArticleModel
                // Article clicks share one ScreenId and are told apart by the type and id they
                // carry.
                target.onSectionClickListener?.onEvent(
                    SectionClick(ScreenId.STDHorizontalScroll, target.articleType, target.articleId, null)
                )
            }
            21 -> {
                target as ArticleResultView
                // The result view sends the same event shape as the article card, so a listener
                // handles both alike.
                target.onSectionClickListener?.onEvent(
                    SectionClick(ScreenId.STDHorizontalScroll, target.articleType, target.articleId, null)
                )
            }
            22 -> {
                target as AbstractFaqViewModel
                val listener = target.onFaqArticleClickListener
                if (listener != null) {
                    // The click carries itemExpanded as read now, before any change the listener
                    // may make.
                    val click = FaqArticleClick()
                    click.articleType = target.articleType
                    click.itemId = target.articleId
                    click.isExpanded = target.itemExpanded
                    listener.onResult(click)
                }
            }
            23 -> {
                target as FaqActivity
                target.onBackPressed()
            }
            24 -> {
                target as InitialQuestionActivity
                // Until a question is answered, the tap only reveals paragraphOneText and starts
                // nothing.
                if (target.answered) {
                    (target.viewModel as InitialQuestionViewModel)
                        .trackEvent("Interaction", "Button Press", "Find a doctor", null)
                    val isDiagnosed = target.hasCpap
                    val intent = Intent(target, FindADoctorActivity::class.java)
                    // The is_diagnosed extra takes its value from hasCpap; the activity finishes
                    // after starting the next one, so back does not return to the question.
                    intent.putExtra("is_diagnosed", isDiagnosed)
                    target.startActivity(intent)
                    target.finish()
                } else {
                    (target.binding as BaseScreenTextBinding).paragraphOneText.visibility = View.VISIBLE
                }
            }
            else -> {
                // Every action outside the listed values, including negatives, lands here and
                // expects a FullscreenVideoActivity.
                target as FullscreenVideoActivity
                target.finish()
            }
        }
    }
}
