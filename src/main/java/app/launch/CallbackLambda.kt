/*
 * Bundles many unrelated one-argument callbacks into a single class: each instance holds a
 * receiver in target and a number in kind, and invoke picks the branch for that kind. The branch
 * casts both the receiver and the argument to the types it expects, then writes the input into
 * view-model, binding or form state, forwards it to a listener or continuation, or starts a search
 * or a dialog. Some branches post their result to the main thread. The caller must pair each kind
 * with a matching target and argument, because every branch casts without checking.
 */
package app.launch

import app.sleep.cyroren.CyrorenSleepFragment
import android.location.Location
import android.os.Looper
import android.text.Editable
import app.banners.BannersDialogFragment
import app.ble.RemoteEventListener
import app.listener.MultipleChoiceBottomSheet
import app.listener.MultipleChoiceBottomSheetUiItem
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.R
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.account.profile.editProfile.EditProfileViewModel
import com.galrario.features.dranoNor.MyDranoNorActivity
import com.galrario.features.dranoNor.MyDranoNorViewModel
import com.galrario.features.clinician.ClinicianBaseViewModel
import com.galrario.features.common.modelControllers.MultipleChoiceBottomSheetEpoxyController
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel
import com.galrario.features.faq.FaqActivity
import com.galrario.features.faq.FaqViewModel
import com.galrario.features.main.MainActivity
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel
import com.galrario.features.sleep.history.SleepHistoryViewModel
import app.sleep.cyroren.CyrorenSleepDateUiItem
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel
import com.galrario.features.sleepGoal.SleepGoalViewModel
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import app.profile2.CountryEntity
import app.createaccount.CreateAnAccountFragment
import app.epoxy.SleepDateItemModel
import app.clinician.connection.ConnectionUiItem
import forms.FormState
import app.sleep.history.Interval
import input.TextChangeListener
import sleep.FeatureCallbacks
import notes.NotesInputState
import app.remote.demo.SelectRemoteTypeButtonAction
import app.config2.AppSettings
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.di.DeferredActionRunnable
import app.list.BannersDialogUiModel
import app.list.MessageDialogUiModel
import app.util.DateTimeUtils
import visibility.ShownTracker
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * One function body shared by several callbacks; [kind] selects which one runs on [target].
 */
class CallbackLambda(val target: Any?, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Every kind returns Unit except 23 and 25, which return a Boolean so the same class can act
     * as a predicate. A target or argument of the wrong type for the kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The pair carries the success flag first and the OperationError second, and both
                // are cast to non-null types, so each must be present.
                val pair = p1 as Pair<*, *>
                // Does nothing when the current fragment is not a CyrorenSleepFragment, so a
                // result arriving after navigation is dropped.
                val fragment = (target as MainActivity).let { it.findFragmentByPosition(it.currentPosition) } as? CyrorenSleepFragment
                if (fragment != null) {
                    (fragment.createViewModel() as CyrorenSleepViewModel)
                        .onOperationFinished(pair.first as Boolean, pair.second as OperationError)
                }
                return Unit
            }
            1 -> {
                val state = p1 as MultipleChoiceBottomSheetUiItem
                val sheet = target as MultipleChoiceBottomSheet
                // Comparing with true treats an unset flag as not hiding, so in that case the
                // sheet is redrawn.
                if (state.shouldHideBottomSheet.get() == true) {
                    sheet.dismiss()
                } else {
                    val binding = sheet.binding
                    binding.setState(state)
                    binding.setHeader(sheet.viewModel)
                    // A new controller is built on every state change, so the option list always
                    // reflects state.items.
                    val controller: EpoxyController =
                        MultipleChoiceBottomSheetEpoxyController(sheet.requireContext(), sheet.viewModel, state.items)
                    controller.setDebugLoggingEnabled(false)
                    // With duplicate filtering on, models that share an id are dropped instead of
                    // raising an error during the build.
                    controller.setFilterDuplicates(true)
                    val recyclerView = binding.recyclerView
                    recyclerView.setController(controller)
                    // The controller draws nothing until a model build is requested.
                    recyclerView.requestModelBuild()
                }
                return Unit
            }
            2 -> {
                val model = target as SelectRemoteTypeViewModel
                // Loading is switched off before the dialog is posted, so the progress state does
                // not stay behind it.
                model.remoteState.isLoading.set(false)
                model.trackScreenView("Alert - To forget this device, go to settings", "remote_selection_step")
                val title = model.resourceProvider().getString(R.string.delayed_dialog_coroutine_title)
                val message = model.resourceProvider().getString(R.string.delayed_dialog_coroutine_message)
                val positiveText = model.resourceProvider().getString(R.string.callback_lambda_positive_text)
                val positiveAction = SelectRemoteTypeButtonAction(model, 3)
                val negativeText = model.resourceProvider().getString(R.string.delayed_dialog_coroutine_negative_text)
                val negativeAction = SelectRemoteTypeButtonAction(model, 4)
                // Setting dialogLiveData hands the dialog to whatever observes it, and both
                // buttons are actions of kinds 3 and 4 on this same view model.
                model.dialogLiveData.value =
                    MessageDialogUiModel(title, message, positiveText, positiveAction, negativeText, negativeAction)
                return Unit
            }
            3 -> {
                val editable = p1 as Editable?
                (target as ConnectionUiItem).statusMessage.set(editable.toString())
                return Unit
            }
            4 -> {
                val time = p1 as LocalDateTime
                val state = (target as EditProfileViewModel).formState
                // The raw LocalDateTime and its formatted display text go into two separate
                // fields, the raw value first.
                state.dateOfBirthValue.set(time)
                state.middleName.set(DateTimeUtils.formatDisplayDateTime(time))
                return Unit
            }
            5 -> {
                val editable = p1 as Editable?
                val model = (target as CreateAnAccountFragment).createViewModel() as CreateAnAccountViewModel
                // Here a null Editable stores null rather than the string "null".
                model.uiState.passwordTextValue.set(editable?.toString())
                return Unit
            }
            6 -> {
                val shown = p1 as Boolean
                val tracker = target as ShownTracker
                // The flag is sticky: once any call passes true it stays true, and a later false
                // never clears it.
                tracker.wasShown = shown or tracker.wasShown
                return Unit
            }
            7 -> {
                val location = p1 as Location?
                @Suppress("UNCHECKED_CAST")
                val continuation = target as Continuation<Location?>
                // Either branch resumes the continuation once per call, with the location or with
                // null when none was given.
                location?.let { continuation.resume(it) } ?: continuation.resume(null)
                return Unit
            }
            8 -> {
                val state = p1 as BannersDialogUiModel
                val dialog = target as BannersDialogFragment
                val binding = dialog.binding
                // State and view model are bound before the close check, so the binding is current
                // even when the dialog is about to be dismissed.
                binding.setState(state)
                binding.setViewModel(dialog.viewModel)
                if (state.shouldCloseBanners.get() == true) {
                    dialog.dismiss()
                }
                return Unit
            }
            9 -> {
                val editable = p1 as Editable?
                (target as NotesInputState).text.set(editable.toString())
                return Unit
            }
            10 -> {
                val editable = p1 as Editable?
                (target as TextChangeListener?)?.onTextChanged(editable?.toString() ?: "")
                return Unit
            }
            11 -> {
                (target as EpoxyRecyclerView).requestModelBuild()
                return Unit
            }
            12 -> {
                val controller = p1 as EpoxyController
                controller.setFilterDuplicates(true)
                val model = SleepDateItemModel()
                // A fixed id combined with duplicate filtering keeps this model to one per build.
                model.id("nullnull")
                // With no item the model is built empty, and only the interaction callbacks taken
                // from target are attached.
                model.item = null
                model.sleepUiInteraction = target as FeatureCallbacks?
                controller.add(model)
                return Unit
            }
            13 -> {
                val query = p1 as Editable?
                val activity = target as MyDranoNorActivity
                // The bar is shown on every text change, deletions included.
                activity.setSearchBarVisible(true)
                // searching starts at three characters
                if ((query?.length ?: 0) >= 3) {
                    val text = query.toString()
                    val model = activity.viewModel as MyDranoNorViewModel
                    model.isSearchOpen = true
                    // Old articles are cleared before the search is queued, so they are not shown
                    // beside new results. The search itself runs on the background executor.
                    model.articles.clear()
                    model.appExecutors().background.execute(DeferredActionRunnable(model, text, 11))
                } else if ((activity.viewModel as MyDranoNorViewModel).isSearchOpen) {
                    activity.closeSearch()
                }
                return Unit
            }
            14 -> {
                val response = p1 as ZalnoRexResponse
                @Suppress("UNCHECKED_CAST")
                (target as (ZalnoRexResponse) -> Any?).invoke(response)
                return Unit
            }
            15 -> {
                (target as ClinicianBaseViewModel).remoteBleController.connectionManager.unpair()
                return Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val days = p1 as List<CyrorenSleepDateUiItem>
                val model = target as SleepHistoryViewModel
                // The month tab is selected even when days is empty, and in that case the previous
                // month entries are left in place.
                model.uiItem.selectTab(Interval.Month)
                if (days.isNotEmpty()) {
                    val calendar = model.uiItem
                    calendar.monthEntries.clear()
                    // Only the first incoming day is expanded, and only the first day whose
                    // endDate equals the selected date is marked selected.
                    days.firstOrNull()?.expanded?.set(true)
                    days.firstOrNull { it.endDate == calendar.selectedDate.get() }?.isSelected = true
                    val calendarDays = calendar.monthEntries
                    calendarDays.addAll(days)
                    // The offset comes from the first incoming day, read before sorting, so the
                    // input is expected to start with the month's first day. dayOfWeek.value runs
                    // from 1 for Monday to 7 for Sunday; a night counts from the day it starts,
                    // the day before its endDate.
                    var offset = days.first().endDate.minusDays(1).dayOfWeek.value
                    calendarDays.sortWith(compareBy<CyrorenSleepDateUiItem> { it.endDate })
                    // weeks start on Sunday, so pad the grid up to the first day's column
                    if (offset == 7) {
                        offset = 0
                    }
                    // Example: a first endDate on a Wednesday gives Tuesday, value 2, so two
                    // hidden cells fill Sunday and Monday. A Monday endDate gives Sunday, value 7,
                    // which is reset to 0, so no cells are added.
                    for (i in 0 until offset) {
                        val placeholder = CyrorenSleepDateUiItem("", "")
                        placeholder.visible = false
                        // Placeholders are inserted at index 0 after sorting, so they sit before
                        // every real day. Being blank and invisible, they only take up grid cells.
                        calendarDays.add(0, placeholder)
                    }
                }
                return Unit
            }
            17 -> {
                (p1 as RemoteEventListener).onConnectionStatusChanged(target as ConnectionStatus)
                return Unit
            }
            18 -> {
                (p1 as RemoteEventListener).onPairingError(target as PairingError)
                return Unit
            }
            19 -> {
                (p1 as RemoteEventListener).onRemoteFound(target as Remote)
                return Unit
            }
            20 -> {
                val index = (p1 as Number).toInt()
                val model = target as CountryOfResidenceViewModel
                // An index outside countryOptions throws.
                val country: CountryEntity = model.countryOptions[index]
                // The name comes first and the code second: the field shows the name and the
                // save stores the code.
                model.selectedCountry = Pair(country.name, country.alphaTwoLetterCode)
                val state = AppSettings()
                // Only the display name goes into the result state, and an unset selection gives
                // an empty string.
                state.displayName = model.selectedCountry?.first ?: ""
                val result = SuccessResult(state)
                // LiveData.setValue must run on the main thread, so a call from another thread
                // hands the result to the main-thread executor instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    model.resultLiveData.value = result
                } else {
                    model.appExecutors().mainThread.execute(ShowResultRunnable(model, result))
                }
                return Unit
            }
            21 -> {
                val inputErrorName = p1 as String
                (target as SelsaViaStepFiveViewModel).logEvent("Input Error", "Required Field", inputErrorName, null)
                return Unit
            }
            22 -> {
                val index = (p1 as Number).toInt()
                val model = target as SleepGoalViewModel
                val options = model.sleepGoalOptions
                // The index follows the key order of sleepGoalOptions, so that map's iteration
                // order must match the order the options are shown in.
                val label = options.keys.toTypedArray()[index]
                // selectedSleepTime gets the value stored under the chosen label, which comes from
                // the same map's keys.
                model.selectedSleepTime = options[label]
                val state = model.sleepGoalState
                state.sleepGoal = label
                val result = SuccessResult(state)
                // The same main-thread rule applies here as in kind 20.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    model.resultLiveData.value = result
                } else {
                    model.appExecutors().mainThread.execute(ShowResultRunnable(model, result))
                }
                return Unit
            }
            23 -> {
                val response = p1 as FindADoctorResponse
                // Responses match by id alone, so two responses with the same id count as equal
                // whatever their other fields hold.
                return response.id == (target as FindADoctorResponse).id
            }
            24 -> {
                val query = p1 as Editable?
                val activity = target as FaqActivity
                activity.setSearchBarVisible(true)
                // searching starts at three characters
                if ((query?.length ?: 0) >= 3) {
                    val text = query.toString()
                    val model = activity.viewModel as FaqViewModel
                    model.searchOpen = true
                    // The query text goes to the background executor. Unlike kind 13, no earlier
                    // results are cleared first.
                    model.appExecutors().background.execute(com.yubico.yubikit.android.ui.CallbackRunnable(model, text, 5))
                } else if (activity.searchActive) {
                    activity.closeSearch()
                }
                return Unit
            }
            25 -> {
                val date = p1 as LocalDate
                // Returns true when the date equals target or comes before it. A date one day
                // after target makes compareTo positive, so the result is false.
                return date.compareTo(target as LocalDate) <= 0
            }
            else -> {
                (target as FormState).edited.set(true)
                return Unit
            }
        }
    }
}
