/*
 * Bundles many small deferred UI and view-model actions into one no-argument function object,
 * picked by an integer id fixed at construction. Callers build an instance with two operands and
 * an id, then call invoke later; invoke reads the stored operands, casts them to the types that id
 * expects and runs that branch. Most branches return Unit, but id 6 returns a new
 * ArticleDetailsController and id 20 returns null when no listener is set. An id paired with
 * operands of other types fails with a ClassCastException at invoke time, not at construction. The
 * instance holds only its three final fields, so it can be invoked more than once.
 */
package app.ui.actions

import app.list.FlagOutcome
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.credentials.provider.utils.b
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.account.coroutine.DataSourceType
import app.chart.FeatureFlags
import app.chart.data.ButtonStyleFull
import app.chart.data.ButtonStyleLarge
import app.chart.data.ButtonStyleNone
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import com.galrario.R
import sleep.AchievementPresets
import sleep.BadgeSectionUiData
import sleep.SleepFeature
import sleep.SleepUseCardUiItem
import app.sleep.cyroren.SleepFilters
import app.sleep.cyroren.WeekSleepState
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.sleep.cyroren.CyrorenSleepSummaryUiItem
import app.sleep3.SleepSummaryUiItem
import app.bluetooth.BluetoothStatusCallback
import app.bluetooth.ConnectionStateMonitor
import app.bluetooth.ConnectionStatusListener
import app.article3.ArticleViewModel
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.careteam.CareTeamUiItem
import app.careteam.cancelZalnoRex
import com.github.michaelbull.result.Ok
import app.clinician.connection.SetupStepSwitchMap
import app.databinding.ActivitySelsaViaStepTwoBinding
import app.databinding.BottomNavBinding
import app.documentation.SortingComparator
import app.enummap.HeartRateEpisode
import app.feature.viewmodel.ArticleDetailsState
import app.feature.viewmodel.ArticleInteraction
import app.io.serial.DetailModel
import app.resources.ResourcesFragment
import app.resources.ResourcesUiItem
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus
import app.ui.binding.SurveyViewBindings
import app.factory.AppUtils
import app.ui.item.SurveyChoiceUiItem
import app.ui.item.SurveyUiItem
import app.util.DateTimeUtils
import app.util3.RetryTimer
import app.cyroren.checks.SelsaViaChecks
import app.steptwo.StepTwoUiState
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.data.remote.models.sleep.SleepSurveyResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.articleDetails.ArticleDetailsActivity
import com.galrario.features.careTeam.CareTeamViewModel
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import com.galrario.features.common.modelControllers.ArticleDetailsController
import com.galrario.features.main.MainActivity
import com.galrario.features.myDevices.MyDevicesViewModel
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoActivity
import com.galrario.features.surveyQuestionnaire.SurveyViewModel
import com.galrario.uiComponents.charts.HeartRateChart
import com.galrario.uiComponents.drawer.DrawerView
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import setup.RemoteSetupStep
import sharing.consent.ShareSleepDataParams

/**
 * Deferred action selected by [actionId]; each branch casts [source] and [target]
 * to the types that action works on.
 */
class ActionHandler : Lambda<Any?>, Function0<Any?> {
    /**
     * Second operand. It is cast again on every invoke, so a wrong type passed at construction
     * only surfaces when the action runs.
     */
    @JvmField
    val target: Any?
    @JvmField
    val actionId: Int
    /**
     * First operand, paired with actionId, which selects the branch in invoke. Branches that take
     * an ObservableField keep the field here, not its value.
     */
    @JvmField
    val source: Any?

    constructor(target: Any?, observableField: ObservableField<*>?, actionId: Int) : super(0) {
        // Storing the field rather than its current value lets ids 0, 1, 4, 17, 18 and 19 read
        // whatever the field holds when invoke runs.
        this.actionId = actionId
        this.source = observableField
        this.target = target
    }

    /**
     * The argument order differs from the other constructor. Here the first argument becomes
     * source and the second becomes target, while the other constructor takes target first.
     */
    constructor(source: Any?, target: Any?, actionId: Int) : super(0) {
        this.actionId = actionId
        this.source = source
        this.target = target
    }

    /**
     * Both fields are read into locals once. Any actionId not matched by 0 to 24 falls through to
     * the last branch.
     */
    override fun invoke(): Any? {
        val target = this.target
        val source = this.source
        when (actionId) {
            0 -> {
                // A null time leaves the text view unchanged. The pattern hh:mm a gives 12-hour
                // time with a marker, so 14:05 becomes 02:05 PM in an English locale.
                val time = (source as ObservableField<LocalDateTime?>).get()
                if (time != null) {
                    val ofPattern = DateTimeFormatter.ofPattern("hh:mm a")
                    (target as TextView).setText(time.format(ofPattern))
                }

                return Unit
            }

            1 -> {
                // Each episode becomes one point, with x set to its list position and y set to its
                // value. Episodes of 72 and 80 give points (0, 72) and (1, 80), and a null list
                // leaves the chart untouched.
                val list = (source as ObservableField<List<HeartRateEpisode>?>).get()
                if (list != null) {
                    val chart = target as HeartRateChart
                    val entries = ArrayList<Entry>()
                    val size = list.size
                    for (i in 0 until size) {
                        val heartRate = list[i].value.toFloat()
                        entries.add(Entry(i.toFloat(), heartRate))
                    }
                    val dataSet = LineDataSet(entries, "")
                    // Circles, holes and per-point labels are switched off, so only a plain 2-unit
                    // line in the resource color is drawn. The data set label is empty.
                    dataSet.setDrawCircles(false)
                    dataSet.setDrawCircleHole(false)
                    dataSet.setDrawValues(false)
                    dataSet.setColor(ContextCompat.getColor(chart.context, R.color.sleep_date_mapper_text_color))
                    dataSet.setLineWidth(2.0f)
                    HeartRateChart.updateChart(
                        chart,
                        dataSet
                    )
                }

                return Unit
            }

            2 -> {
                // Hands the view model and the detail model to updateDeviceSections, with null as
                // the third argument.
                MyDevicesViewModel.updateDeviceSections(
                    source as MyDevicesViewModel,
                    target as DetailModel,
                    null
                )
                return Unit
            }

            3 -> {
                (source as DeviceDetailsViewModel).openCyrorenDetails(target as DataSourceType)
                return Unit
            }

            4 -> {
                // A null or false flag counts as hidden.
                val drawerView = target as DrawerView<*>
                val bindingDrawerStubViewContainer = drawerView.binding.stub.root
                val observableField = source as ObservableField<Boolean?>
                var visibility = View.VISIBLE
                if (observableField.get() != true) {
                    visibility = View.GONE
                }

                bindingDrawerStubViewContainer.setVisibility(visibility)
                val rootBindingDrawerError = drawerView.binding.navBar.root
                // The error view is only shown while the stub is visible and the drawer item holds an error.
                var visibility2 = View.GONE
                if (observableField.get() == true) {
                    val errorMessage = drawerView.drawerUiItem?.drawerError?.get()
                    if (errorMessage != null) {
                        visibility2 = View.VISIBLE
                    }
                }
                rootBindingDrawerError.setVisibility(visibility2)
                // The stub listener runs only when the flag is true, after both views have their
                // visibility set. With a null listener nothing is called.
                if (observableField.get() == true) {
                    drawerView.stubListener?.invoke()
                }

                return Unit
            }

            5 -> {
                // The step's ordinal is mapped through the lookup table. Only index 1 records the
                // cancel-confirmation event, but every step still posts the dialog event and
                // clears the session.
                val stepIndex: Int =
                    SetupStepSwitchMap.setupStepIndex[(source as RemoteSetupStep).ordinal]
                val clinicianConnectionViewModel = target as ClinicianConnectionViewModel
                if (stepIndex == 1) {
                    clinicianConnectionViewModel.trackEvent(
                        "Interaction",
                        "Button Press",
                        "Cancel confirmation",
                        null
                    )
                }
                // The dialog event is posted before clearSession is called.
                clinicianConnectionViewModel.dialogEvents.postValue(FlagOutcome(false, 3))
                clinicianConnectionViewModel.clearSession()
                return Unit
            }

            6 -> {
                // Unlike most branches, this one returns a value. It builds a new controller from
                // the state, the activity's view model cast to ArticleInteraction, and the intent
                // flag, which is false when the extra is absent.
                val articleDetailsActivity = target as ArticleDetailsActivity
                val articleInteraction =
                    articleDetailsActivity.viewModel as ArticleInteraction
                val booleanExtra =
                    articleDetailsActivity.getIntent().getBooleanExtra("IS_VIRTUAL_CHECK_IN", false)
                return ArticleDetailsController(
                    source as ArticleDetailsState,
                    articleInteraction,
                    booleanExtra,
                    articleDetailsActivity
                )
            }

            7 -> {
                (source as ConnectivityManager).unregisterNetworkCallback(target as ConnectivityManager.NetworkCallback)
                return Unit
            }

            8 -> {
                // Acts only when the fragment's host is a MainActivity. A detached fragment, whose
                // activity is null, or any other host does nothing.
                val activity = (source as ResourcesFragment).getActivity()
                var mainActivity = null as MainActivity?
                if (activity is MainActivity) {
                    mainActivity = activity
                }
                if (mainActivity != null) {
                    // A null isEnabled counts as false and hides the bottom navigation. True shows
                    // it.
                    val readBoolean = (target as ResourcesUiItem).isEnabled.get()
                    val isEnabled: Boolean = readBoolean ?: false
                    (mainActivity.binding as BottomNavBinding).bottomNavigation.setVisibility(
                        if (isEnabled) View.VISIBLE else View.GONE
                    )
                }

                return Unit
            }

            9 -> {
                // Records the retry press, runs the optional retry callback, then clears the
                // inline error's item and callback and hides it. A null target skips only the
                // callback step.
                val baseActivity = source as BaseActivity
                baseActivity.viewModel
                    .trackEvent("Interaction", "Button Press", "Try Again", null)
                val function0 = target as Function0<*>?
                if (function0 != null) {
                    function0.invoke()
                }
                val bindingActionMessageToolbarBottomSheet =
                    baseActivity.baseBinding.inlineError
                bindingActionMessageToolbarBottomSheet.setActionItem(null)
                bindingActionMessageToolbarBottomSheet.setActionCallback(null)
                bindingActionMessageToolbarBottomSheet.getRoot().setVisibility(View.GONE)
                return Unit
            }

            10 -> {
                // Follows the same sequence as id 9 but for fragments. The event goes through
                // createViewModel(), and the loading overlay is hidden instead of the inline
                // error.
                val baseBindingFragment = source as BaseBindingFragment<*, *, *>
                baseBindingFragment.createViewModel()
                    .trackEvent("Interaction", "Button Press", "Try Again", null)
                val function02 = target as Function0<*>?
                if (function02 != null) {
                    function02.invoke()
                }
                baseBindingFragment.hideLoadingOverlay()
                return Unit
            }

            11 -> {
                // Ids 11 and 12 pass the choice item and its button to the binding helper. They
                // differ only in whether the target is a CheckBox or a RadioButton.
                SurveyViewBindings.updateCheckBoxDrawables(
                    source as SurveyChoiceUiItem,
                    target as CheckBox
                )
                return Unit
            }

            12 -> {
                SurveyViewBindings.updateRadioButtonDrawables(
                    source as SurveyChoiceUiItem,
                    target as RadioButton
                )
                return Unit
            }

            13 -> {
                // Demo mode skips tracking and the remote update, and cancels through
                // cancelZalnoRex in the view-model scope. Otherwise a Pending, user-initiated
                // response with no status date is built from the item's zalnoRexId.
                val isDemoMode = FeatureFlags.demoMode
                val careTeamUiItem = target as CareTeamUiItem
                val careTeamViewModel = source as CareTeamViewModel
                if (isDemoMode) {
                    careTeamViewModel.viewModelScope.launch {
                        cancelZalnoRex(careTeamViewModel, careTeamUiItem)
                    }
                } else {
                    // The Yes, Cancel press is tracked only on the non-demo path.
                    careTeamViewModel.trackEvent("Interaction", "Button Press", "Yes, Cancel", null)
                    val zalnoRexResponse = ZalnoRexResponse(
                        id = careTeamUiItem.zalnoRexId,
                        status = RequestStatus.Pending,
                        type = InitiationSource.UserInitiated,
                        statusUpdatedDate = null
                    )
                    // Pairs the consent response with the item and doctor ids the update is
                    // for.
                    val copyParams = ShareSleepDataParams(
                        zalnoRexResponse,
                        careTeamUiItem.id,
                        careTeamUiItem.doctorId
                    )
                    careTeamViewModel.viewModelScope.launch {
                        // As in the view model's own update, the list reloads only on Ok.
                        if (careTeamViewModel.shareSleepDataAction.processAsync(copyParams) is Ok<*>) {
                            careTeamViewModel.loadData()
                        }
                    }
                }

                return Unit
            }

            14 -> {
                (source as CareTeamDetailsViewModel).loadDetails(target as String)
                return Unit
            }

            15 -> {
                val signInFragmentViewModel = source as SignInFragmentViewModel
                // The Ok press is tracked before login starts with the token string passed as
                // target.
                signInFragmentViewModel.trackEvent("Interaction", "Button Press", "Ok", null)
                signInFragmentViewModel.loginWithToken(target as String)
                return Unit
            }

            16 -> {
                (source as SelectPatientViewModel).trackEvent("Interaction", "Button Press", "Retry", null)
                (target as Function0<*>).invoke()
                return Unit
            }

            17 -> {
                // The survey id is copied from the source summary onto the date item as its note,
                // and is null when any link in that chain is null. The badges are then rebuilt
                // from the date item's own summary, not from the source field.
                val observableFieldCyrorenSleepSummaryUiItem =
                    source as ObservableField<CyrorenSleepSummaryUiItem?>
                val cyrorenSleepSummaryUiItem = observableFieldCyrorenSleepSummaryUiItem.get()
                val sleepSurveyResponse =
                    cyrorenSleepSummaryUiItem?.sleepSurveyResponse?.get()
                val sleepSurveyId = sleepSurveyResponse?.id
                val cyrorenSleepDateUiItem = target as CyrorenSleepDateUiItem
                cyrorenSleepDateUiItem.note = sleepSurveyId
                val summaryUiItem = cyrorenSleepDateUiItem.summary.get()
                val sleepQuality = summaryUiItem?.sleepQuality?.get()
                if (sleepQuality != null) {
                    val badgeSection = cyrorenSleepDateUiItem.tooltipModel
                    // Badges are cleared only when quality data exists. When there is none, the
                    // earlier badges stay as they were.
                    badgeSection.items.clear()
                    val sleepConsistency = sleepQuality.sleepConsistency
                    val items = badgeSection.items
                    if (sleepConsistency != null) {
                        // Each metric that is present adds one badge with its own style, so the
                        // list ends up with zero to three badges.
                        items.add(ButtonStyleNone.NONE.toBadgeItem(sleepConsistency))
                    }
                    val snoring = sleepQuality.snoring
                    if (snoring != null) {
                        items.add(ButtonStyleFull.FULL.toBadgeItem(snoring))
                    }
                    val averageHeartRate = sleepQuality.averageHeartRate
                    if (averageHeartRate != null) {
                        items.add(ButtonStyleLarge.LARGE.toBadgeItem(averageHeartRate))
                    }
                    // Sorting is skipped when there is zero or one badge, since such a list is
                    // already in order.
                    if (items.size > 1) {
                        items.sortWith(SortingComparator(12))
                    }
                }

                return Unit
            }

            18 -> {
                val sleepDateField = source as ObservableField<CyrorenSleepDateUiItem?>
                val sleepDetails = sleepDateField.get()
                val weekSleepState = target as WeekSleepState
                if (sleepDetails != null) {
                    // Each step below calls get() again, so each one acts on whatever item the
                    // field holds at that moment. A null item skips that step only.
                    val velteNiaUiItemObservableFieldVelteNiaUiItem = weekSleepState.sleepDetails
                    val endDate = sleepDetails.endDate
                    val cyrorenSleepSummaryUiItem = sleepDetails.summary?.get()
                    val sleepSurveyResponse = cyrorenSleepSummaryUiItem?.sleepSurveyResponse?.get()
                    val velteNiaUiItem = velteNiaUiItemObservableFieldVelteNiaUiItem.get()
                    if (velteNiaUiItem != null) {
                        velteNiaUiItem.sleepSurveyId =
                            if (sleepSurveyResponse != null) sleepSurveyResponse.id else null
                    }
                    val velteNiaUiItem2 = velteNiaUiItemObservableFieldVelteNiaUiItem.get()
                    if (velteNiaUiItem2 != null) {
                        val velteNiaState = velteNiaUiItem2.velteNiaState
                        if (velteNiaState != null) {
                            // The survey's feeling takes priority, and the date item's status is
                            // used when there is no survey response or its feeling is null.
                            velteNiaState.set(sleepSurveyResponse?.feeling ?: sleepDetails.status)
                        }
                    }
                    val velteNiaUiItem3 = velteNiaUiItemObservableFieldVelteNiaUiItem.get()
                    if (velteNiaUiItem3 != null) {
                        val canEditSummary = velteNiaUiItem3.canEdit
                        if (canEditSummary != null) {
                            // Editing is allowed for fewer than five days after the end date. Four
                            // days gives true, and five or more gives false.
                            canEditSummary.set(if (DateTimeUtils.daysSince(endDate) >= 5) false else true)
                        }
                    }
                }

                // Reread after the updates above; the badge card is added only for items where
                // Cyroren is not active.
                val currentSleepDetails = sleepDateField.get()
                // A null date item, or one where Cyroren is active, skips the card entirely, even
                // after the updates above have run.
                if (currentSleepDetails != null && !currentSleepDetails.isCyrorenActive()) {
                    val latestBadgeSection = currentSleepDetails.sessions
                        .firstOrNull { it is BadgeSectionUiData } as? BadgeSectionUiData
                    val monthItems = weekSleepState.monthSleepDates
                    monthItems.removeIf(b(4, SleepFilters.therapyFilter))
                    // Demo mode always shows the preset sleep goal badge.
                    var badgeSectionUiData: BadgeSectionUiData? =
                        if (FeatureFlags.demoMode) AchievementPresets.sleepGoalPersonalBest else null
                    // Outside demo mode, the first BadgeSectionUiData among the sessions is used.
                    // When there is none, the empty preset is used instead.
                    if (badgeSectionUiData == null) {
                        badgeSectionUiData = latestBadgeSection ?: AchievementPresets.emptyPersonalBest
                    }

                    // A TherapyOn badge yields a TherapyOn card with priority 3. Any other type
                    // yields a sleep-goal card with priority 2 and a different title string. Both
                    // share the same second string.
                    val sleepUseCardUiItem = if (badgeSectionUiData.type == PersonalBestType.TherapyOn) SleepUseCardUiItem(
                        R.string.action_handler_5,
                        R.string.action_handler_4,
                        sleepCardType = SleepFeature.TherapyOn,
                        badgeSectionUiData = badgeSectionUiData,
                        priority = 3
                    ) else SleepUseCardUiItem(
                        R.string.action_handler_6,
                        R.string.action_handler_4,
                        sleepCardType = SleepFeature.SleepGoal,
                        badgeSectionUiData = badgeSectionUiData,
                        priority = 2
                    )
                    monthItems.add(sleepUseCardUiItem)
                }
                return Unit
            }

            19 -> {
                // Edit-goal visibility follows the badge field. It is true only for PayAttention,
                // and false for any other level or a null badge.
                val sleepSummaryUiItem = target as SleepSummaryUiItem
                val readNullableBoolean = sleepSummaryUiItem.isEditSleepGoalVisible
                val badgeUiItemObservableFieldBadgeUiItem =
                    source as ObservableField<BadgeUiItem?>
                val badgeUiItem = badgeUiItemObservableFieldBadgeUiItem.get()
                readNullableBoolean.set(
                    badgeUiItem?.findBadgeType() == ScoreLevel.PayAttention
                )
                val titleResourceObservableFieldInt = sleepSummaryUiItem.titleResource
                val sleepChartData = sleepSummaryUiItem.sleepChartData.get()
                val scoreLevel = if (sleepChartData != null) {
                    sleepChartData.findBadgeType()
                } else {
                    null
                }
                // The title follows the chart data's level, not the badge field. Great maps to 1
                // and PayAttention to 2, each with its own string, while any other level or
                // missing chart data maps to -1 and the default string.
                val scoreIndex = when (scoreLevel) {
                    ScoreLevel.Great -> 1
                    ScoreLevel.PayAttention -> 2
                    else -> -1
                }
                titleResourceObservableFieldInt.set(if (scoreIndex == 1) R.string.action_handler_3 else if (scoreIndex == 2) R.string.action_handler else R.string.action_handler_2)
                return Unit
            }

            20 -> {
                val listener: ((Any) -> Unit)? = (source as RetryTimer).callback
                // Yields Unit only when a listener received the text, otherwise null.
                if (listener != null) {
                    // The listener receives the Editable itself, not a copied string, and the call
                    // is typed to accept any object.
                    val editable = target as Editable
                    listener.invoke(editable)
                    return Unit
                }

                return null
            }

            21 -> {
                // The home button shows only when the state has no sleep data. The toolbar is
                // installed first so that supportActionBar refers to it, and a null action bar
                // skips configuration.
                val showHome = !SelsaViaChecks.hasSleepData(target as StepTwoUiState)
                val stepTwoActivity = source as SelsaViaStepTwoActivity
                // The binding is cast to the step-two binding type to reach its toolbar.
                stepTwoActivity.setSupportActionBar((stepTwoActivity.binding as ActivitySelsaViaStepTwoBinding).toolbar)
                val supportActionBar = stepTwoActivity.supportActionBar
                if (supportActionBar != null) {
                    // showHome is passed for both of the first two flags, and the third flag is
                    // always false.
                    AppUtils.configureActionBar(supportActionBar, showHome, showHome, false)
                }

                return Unit
            }

            // Ids 22 and 23 remove a listener from the same remote handler. They differ only in
            // the listener type the target is cast to.
            22 -> {
                (source as ConnectionStateMonitor).bleRemoteHandler.removeListener(
                    target as BluetoothStatusCallback
                )
                return Unit
            }

            23 -> {
                (source as ConnectionStateMonitor).bleRemoteHandler.removeListener(
                    target as ConnectionStatusListener
                )
                return Unit
            }

            24 -> {
                // Posting to the main looper defers the work to a later main-thread pass, even
                // when invoke already runs on the main thread.
                Handler(Looper.getMainLooper()).post(
                    com.yubico.yubikit.android.ui.CallbackRunnable(
                        source as ArticleViewModel,
                        target as SurveyUiItem,
                        7
                    )
                )
                return Unit
            }

            else -> {
                (source as SurveyViewModel).startSurveySession(
                    target as SurveyType)
                // Reached for any id outside 0 to 24, including negatives. It requires a
                // SurveyViewModel as source and a SurveyType as target.
                return Unit
            }
        }
    }
}
