/*
 * Runs one of many unrelated deferred actions, picked by an integer case id, so one Runnable class
 * can be posted for receivers, view models, fragments, views and helpers. The constructor stores
 * an untyped target and the id, and run casts the target to the type that its branch expects
 * before calling into it, so callers must pair each id with the matching target. Several
 * view-model branches wrap their state in a SuccessResult and publish it. They set it on
 * resultData when already on the main looper, or otherwise post it through the view model's
 * main-thread executor inside a ShowResultRunnable. Other branches emit navigation actions, a
 * dialog model or survey notifications, or restart background sync work.
 */
package app.sync.scheduling

import android.os.Looper
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.android.gms.location.LocationServices
import com.galrario.R
import com.galrario.domain.sync.LocaleChangedReceiver
import com.galrario.features.account.userJourney.UserJourneyViewModel
import com.galrario.features.careTeam.CareTeamViewModel
import com.galrario.features.contentManagement.ForegroundStateHandler
import com.galrario.features.main.MainViewModel
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel
import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel
import com.galrario.features.zalnoRex.ZalnoRexViewModel
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import com.galrario.features.velteNia.VelteNiaViewModel
import com.galrario.uiComponents.progress.InspireDotProgressBar
import timber.log.Timber
import java.time.LocalDate
import app.account.coroutine.DataSourceType
import app.apisync.SyncJobType
import app.model.UserState
import kotlinx.coroutines.runBlocking
import app.apisync.SyncStatus
import app.base.ShowResultRunnable
import app.notifications.NotificationScheduler
import app.survey2.SurveyType2
import app.list.SuccessResult
import app.list.AlternateConfirmationModel
import app.remote.demo.SelectRemoteTypeButtonAction
import app.signin.GuestStep
import app.signin.SignInState
import app.phone.PhoneAuthenticationFragment
import app.di.DeferredActionRunnable
import app.navigation.StartActivityNavigation
import app.navigation.NavigationAction
import app.navigation.ObjectNavigation
import app.navigation.ActivityRouteNavigation
import app.navigation.SimpleNavigation
import app.signin.dialogs.ForgotPasswordFragment
import app.ui.CountDownTimer2
import app.ui.LocationProvider

/**
 * A [Runnable] that performs one of several deferred actions on [target], chosen by [caseId].
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val caseId: Int) : Runnable {
    /**
     * Every branch casts target to the type its caseId expects, so a mismatched pair throws
     * ClassCastException; any id not listed from 0 to 28 falls through to the VelteNiaViewModel
     * branch.
     */
    override fun run() {
        when (caseId) {
            // When the device is online, content is synced at once. When it is offline, an
            // UpdateLocaleContent job is scheduled only if none is recorded or the recorded one
            // has Failed, so a pending or finished job is not queued twice.
            0 -> (target as LocaleChangedReceiver).let { localeChangedReceiver ->
                if (localeChangedReceiver.localePrefs.hasInternetConnection(true)) {
                    localeChangedReceiver.dataStore.syncContent()
                    Timber.d("Successful content update")
                } else if (localeChangedReceiver.analytics.getOperation(SyncJobType.UpdateLocaleContent)
                        .let { it == null || it.apiSyncOperationStatus == SyncStatus.Failed }
                ) {
                    localeChangedReceiver.analytics.scheduleOperation(SyncJobType.UpdateLocaleContent, "")
                }
            }

            // Builds the section states, marks them selected according to shouldRefresh, and then
            // publishes them the same way as the other view-model branches.
            1 -> (target as MainViewModel).let { mainVm ->
                mainVm.buildSectionStates().let { tabSet ->
                    tabSet.selected = mainVm.shouldRefresh
                    val result = SuccessResult(tabSet)
                    // Set directly on the main thread, otherwise hand over to the main-thread executor
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        mainVm.resultData.value = result
                    } else {
                        mainVm.executors().mainThread.execute(ShowResultRunnable(mainVm, result))
                    }
                }
            }

            // Each survey type gets a notification only when an active trial of that type exists,
            // and the two checks are independent, so zero, one or both can be scheduled. The
            // deliveryTime!! calls throw if an active trial has no delivery time.
            2 -> (target as NotificationScheduler).let {
                it.settings.getActiveTrialOfType(SurveyType2.EpworthSleepinessScale)?.let { model ->
                    it.scheduleSurveyNotification(
                        R.string.survey_notification_epworth,
                        model.deliveryTime!!.hour,
                        model.deliveryTime!!.minute
                    )
                }

                it.settings.getActiveTrialOfType(SurveyType2.VirtualCheckIn)?.let { model ->
                    it.scheduleSurveyNotification(
                        R.string.survey_notification_virtual_check_in,
                        model.deliveryTime!!.hour,
                        model.deliveryTime!!.minute
                    )
                }
            }

            // Scrolls the view to its bottom edge.
            3 -> (target as ScrollView).let { scrollView ->
                scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }

            // Publishes a three-button confirmation model on dialogEvents. Each button carries a
            // SelectRemoteTypeButtonAction bound to the same view model, and they differ only in
            // the case id that is passed to it.
            4 -> (target as SelectRemoteTypeViewModel).let { viewModel ->
                viewModel.resourceProvider().let { res ->
                    viewModel.dialogEvents.setValue(

                        AlternateConfirmationModel(
                            title = res.getString(R.string.login_with_existing_account_message),
                            message = res.getString(R.string.login_with_existing_account_description),
                            positiveButton = res.getString(R.string.login_with_existing_account_main_action_label),
                            positiveAction = SelectRemoteTypeButtonAction(viewModel, 6),
                            neutralButton = res.getString(R.string.login_with_existing_account_secondary_action_label),
                            neutralAction = SelectRemoteTypeButtonAction(viewModel, 7),
                            negativeButton = res.getString(R.string.login_with_existing_account_third_action_label),
                            negativeAction = SelectRemoteTypeButtonAction(viewModel, 8)
                        )
                    )
                }
            }

            // Forces the progress bar to be redrawn.
            5 -> (target as InspireDotProgressBar).apply {
                invalidate()
            }

            // The journey is loaded synchronously and stored in userJourneyState before that state
            // is wrapped, so the published result already holds the fresh journey.
            6 -> (target as UserJourneyViewModel).let { userJourneyVm ->
                userJourneyVm.userJourneyState.userJourney =
                    userJourneyVm.loadUserJourneyAction.getUserJourney()

                val result = SuccessResult(userJourneyVm.userJourneyState)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    userJourneyVm.resultData.value = result
                } else {
                    userJourneyVm.executors().mainThread.execute(ShowResultRunnable(userJourneyVm, result))
                }
            }

            // On success, a new SignInState moved to the VerifyCode step is published. On failure,
            // the validation error goes to showError and nothing is published.
            7 -> (target as EmailVerificationViewModel).let { viewModel ->
                when (val result = viewModel.combinedEmailValidationAction(viewModel.signUpEntity)) {
                    is Ok -> {
                        val state = SignInState()
                        state.step = GuestStep.VerifyCode
                        val success = SuccessResult(state)
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            viewModel.resultData.value = success
                        } else {
                            viewModel.executors().mainThread.execute(ShowResultRunnable(viewModel, success))
                        }
                    }
                    is Err -> viewModel.showError(e = result.error)
                }
            }

            // Starts the SMS retriever through the fragment's screenRouter.
            8 -> (target as PhoneAuthenticationFragment).screenRouter.startSmsRetriever()


            // Creates the account from signUpValidationEntity. An Err is handed to the main-thread
            // executor as a DeferredActionRunnable, and nothing is stored in that case.
            9 -> (target as PhoneAuthenticationViewModel).let { pvm ->
                when (val result = pvm.createAccountAction(pvm.signUpValidationEntity)) {
                    is Ok -> {
                        // The sign-up email becomes the stored user id, and the content timestamp
                        // is reset to 0L.
                        pvm.miscPrefs.apply {
                            setUserId(pvm.signUpValidationEntity.email)
                            setContentLastUpdated(0L)
                        }
                        // The new user is signed in with the token the account came with, as the
                        // sign-in screen signs a user in (loginWithToken): token, state, remote check.
                        pvm.authPrefs.accessToken = result.value.accessToken.orEmpty()
                        pvm.miscPrefs.setUserState(UserState.Logged)
                        // runBlocking holds the current thread until the unpair decision finishes,
                        // so the navigation below starts only after it completes.
                        runBlocking { pvm.decideLoginBluetoothUnpairAction.execute(DataSourceType.ApiIfMissing) }
                        pvm.navigate(NavigationAction(ActivityRouteNavigation(true, 2)))
                    }
                    is Err -> pvm.executors().mainThread.execute(DeferredActionRunnable(result.error, pvm, 7))
                }
            }

            // hide() only makes the dialog invisible and keeps the instance, unlike dismiss().
            10 -> (target as AlertDialog).hide()

            // One countdown tick: minutes roll over into seconds until both reach zero
            11 -> (target as CountDownTimer2).apply {
                // Worked example: with minutes=1 and seconds=0, seconds drops to -1, the zero
                // check fails, and the rollover sets seconds=59 and minutes=0. Later, with
                // minutes=0 and seconds=1, seconds drops to 0, which calls onDismiss, sets paused
                // and removes tickRunnable from the handler.
                seconds--
                if (seconds == 0L && minutes == 0L) {
                    listener.onDismiss()
                    paused = true
                    handler.removeCallbacks(tickRunnable)
                }
                // A negative seconds value is only rolled over while minutes remain.
                if (seconds < 0L) {
                    if (minutes > 0L) {
                        seconds = 59L
                        minutes --
                    }
                }
                // postTick is called on every pass, including the one that reached zero.
                postTick()
            }

            // Creates a fused location client from the provider's context and replaces any client
            // that was stored before.
            12 -> (target as LocationProvider).apply {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            }

            // resolveConsent yields a pair or null. For a pair, the second element is passed first
            // to ObjectNavigation. For null, the fallback SimpleNavigation(2) is used.
            13 -> (target as ZalnoRexViewModel).let { sharingViewModel ->
                val result = sharingViewModel.zalnoRexLookup.resolveConsent()?.let {
                    NavigationAction(ObjectNavigation(it.second, it.first))
                } ?: SimpleNavigation(2)
                sharingViewModel.navigate(result)
            }


            // Navigates to whichever destination resolveDestination picks.
            14 -> (target as CareTeamViewModel).let { careTeamViewModel ->
                careTeamViewModel.navigate(careTeamViewModel.decideAppropriateStepToFindADoctorBasedOnUserJourneyAction.resolveDestination())
            }

            // Starts the SMS retriever through the fragment's viewModelFactory2.
            15 -> (target as ForgotPasswordFragment).viewModelFactory2.startSmsRetriever()

            // Asks the activity to rebuild its options menu.
            16 -> (target as ComponentActivity).invalidateMenu()
            27 -> (target as CyrorenSleepViewModel).apply {
                // The loading flag is raised before the default week is fetched again.
                uiItem.isLoading.set(true)
                loadSleepWeek(null, null)
            }
            // Cancelling before enqueueing means the new sync request does not sit alongside the
            // work that was already queued.
            28 -> (target as ForegroundStateHandler).apply {
                syncWorkerHelper.cancelWork()
                syncWorkerHelper.enqueueWork()
            }
            else -> (target as VelteNiaViewModel).let { slvm ->


                val logDate = slvm.velteNiaDate
                // Both properties are copied to locals so that the null check below can smart-cast
                // them. An id such as 20 also reaches this branch.
                val sleepSurveyCategory = slvm.sleepSurvey

                // The survey is synced as a (date, category) pair, and the screen then opens with
                // the same date given twice. If either value is missing, showError runs instead
                // and nothing is synced.
                if (logDate != null && sleepSurveyCategory != null) {

                    slvm.updateSleepSurveyAction.syncSurvey(logDate to sleepSurveyCategory)
                    slvm.navigate(
                        StartActivityNavigation(
                            slvm.velteNiaDate!!,
                            slvm.velteNiaDate!!
                        )
                    )

                } else {
                    slvm.showError()
                }

            }
        }
    }
}
