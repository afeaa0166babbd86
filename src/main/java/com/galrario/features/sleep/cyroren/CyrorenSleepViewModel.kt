/*
 * Backs a weekly sleep screen. It holds one WeekSleepState that the UI observes and turns UI
 * callbacks (swipes, day taps, buttons, tooltip, share and upload events) into state changes,
 * analytics events and navigation. Loading is handed to helper objects such as InitialDateLoader,
 * SleepSummaryRefresher, LoadWeekSleepData and LoadSleepWeekForSelection, launched in
 * viewModelScope and given this instance, so they work on the same uiItem. FeatureFlags.demoMode
 * sends week loading to loadRange and turns uploads into a delayed refresh. While
 * uiItem.isSelectable is true, onSwipe and selectWeek return at once.
 */
package com.galrario.features.sleep.cyroren

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.viewModelScope
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.achievements.BitmapSaver
import app.base.SoltaVioContinuation
import app.chart.FeatureFlags
import app.di.factory.LoadSleepSessionsUseCase
import app.di.factory.SleepSummaryLoader
import app.di.switching.SleepSummaryCache
import app.sync2.ActiveState
import app.sync2.FlagState
import app.sync2.ExpandedState
import app.sync2.LoadedState
import app.sync2.SelectedState
import app.events.CyrorenConnected
import app.list.OpenOutcome
import app.list.ReadyOutcome
import app.list.RefreshOutcome
import app.list.SuccessResult
import app.ui.CyrorenTooltipDataParams
import app.list.ShareContent
import app.navigation.AchievementNavigation
import app.navigation.ExtrasNavigation
import app.navigation.NavigationAction
import app.navigation.NavigationAction2
import app.navigation.ObjectNavigation
import app.navigation.SectionClickNavigation
import app.navigation.SelsaViaNavigation
import app.navigation.SimpleNavigation
import app.navigation.StartActivityNavigation
import app.navigation.SurveyNavigation
import com.galrario.R
import sleep.BadgeSectionUiData
import sleep.SleepFeature
import app.section.usecase.LoadSectionGroupsUseCase
import app.callbacks2.SectionClick
import app.chart.data.HeaderUiItem
import app.chart.data.ButtonStyleFull
import app.chart.data.ButtonStyleLarge
import app.chart.data.ButtonStyleNone
import app.chart.data.SingleLineUiItem
import app.sleep.cyroren.AlertType
import app.sleep.cyroren.Direction
import app.sleep.cyroren.InitialDateLoader
import app.sleep.cyroren.LoadSleepWeekForSelection
import app.sleep.cyroren.LoadWeekSleepData
import app.sleep.cyroren.ScheduleDelayedRefresh
import app.sleep.cyroren.SleepItemsLoader
import app.sleep.cyroren.SleepViewAction
import app.sleep.cyroren.SleepSummaryRefresher
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.UpdateSelectedDayIcons
import app.sleep.cyroren.WeekSleepState
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.sleep2.GetSleepStartDate
import app.sleep2.MiscPrefsHolder
import app.sleep2.SleepDateResolver
import app.sleep2.SleepSessionBuilderAction
import app.sleep2.CyrorenMatStatusUseCase
import app.survey2.SurveyType2
import app.util.DateTimeUtils
import app.cyroren.sdk.DeviceSetupPage
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.sleep.FailedToFetchCyrorenException
import com.galrario.features.base.BaseViewModel
import com.galrario.features.myDevices.CyrorenMatStatus
import com.welvetor.remoteblesdkandroid.OperationError
import kotlinx.coroutines.launch
import navigation.MainTab
import timber.log.Timber
import java.time.LocalDate

/**
 * cyrorenSleepData is the summary cache that decides whether handleError shows its toast and which
 * value selectWeek gives isSelectable.
 */
class CyrorenSleepViewModel(
        val getCyrorenDemoDataAction: LoadSleepSessionsUseCase,
        val getCyrorenDataAction: SleepSummaryLoader,
        val shouldDisplayVelteNiaAction: MiscPrefsHolder,
        val decideDefaultActiveSelectedDateAction: SleepDateResolver,
        val shareUtil: BitmapSaver,
        val findFirstDayToSwipeToAction: GetSleepStartDate,
        val fetchSleepSurveyForDateAction: SleepSessionBuilderAction,
        val requestCurrentCyrorenMatStatusAction: CyrorenMatStatusUseCase,
        val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
        val getActiveSurveyQuestionnairesAction: LoadSectionGroupsUseCase,
        val cyrorenSleepData: SleepSummaryCache
) : BaseViewModel(), TooltipView {
    /**
     * The single state object published by init; later changes go through its observable fields
     * rather than through new results.
     */
    val uiItem = WeekSleepState()
    var hasLoaded: Boolean = false
    // Raised by SleepViewAction; the fragment's next resume clears it and reloads if the signal
    // check passes.
    var shouldRefreshOnResume: Boolean = false

    init {
        // Wrapping the same uiItem in SuccessResult means observers keep one reference whose
        // fields update in place.
        resultLiveData.value = SuccessResult(uiItem)
    }

    /**
     * A null exception never shows the toast.
     */
    fun handleError(e: Exception?) {
        // The toast is shown only outside demo mode and only when cached data is absent or the
        // error is a Cyroren fetch failure, so other errors stay silent while cached data exists.
        if (!FeatureFlags.demoMode && e != null && (cyrorenSleepData.summaries.isEmpty() || e is FailedToFetchCyrorenException)) {
            val message = resourceProvider().getString(R.string.cyroren_sleep_view_model_message)
            trackEvent("Information", "Toast", message, null)
            // postValue may be called from any thread; the message reaches the UI as a
            // ShareContent event.
            eventLiveData.postValue(ShareContent(message))
        }
    }

    /**
     * Records the tapped view's on-screen position as the tooltip anchor that buildTooltipParams
     * later reads from uiItem.sleepScore.
     */
    override fun onViewAttached(view: View) {
        val currentSleepDate: CyrorenSleepDateUiItem? = uiItem.selectedDay.get()
        // Only an explicit false from hasRecords stops the tooltip; a null item or null value
        // still lets it open.
        val viewed = currentSleepDate?.hasRecords?.get() == false
        if (viewed) {
            return
        }

        trackEvent("Interaction", "Tooltip Press", "Open Rings tooltip", null)
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        val coords = IntArray(2)
        view.getLocationOnScreen(coords)
        uiItem.sleepScore.set(coords)
        showTooltip()
    }

    fun showTooltip() {
        // showError is cleared and then set so observers see a change even if it was already true,
        // which reopens the tooltip.
        uiItem.showError.set(false)
        uiItem.showError.set(true)
    }

    /**
     * Only the sleep use card path hides the tooltip; the other path only tracks, leaving
     * showError unchanged.
     */
    override fun onTooltipDismiss(fromSleepUseCard: Boolean) {
        if(fromSleepUseCard) {
            uiItem.showError.set(false)
        } else {
            trackEvent("Interaction", "Tooltip Press", "Close Rings tooltip", null)
        }
    }

    fun loadInitialDate() {
        // Also called from handleGlobalEvent when CyrorenConnected arrives.
        viewModelScope.launch { InitialDateLoader(this@CyrorenSleepViewModel).load() }
    }

    /**
     * Null bounds are passed through unchanged; onResume, onUploadSucceeded and onShow all call
     * this with nulls.
     */
    fun loadSleepWeek(from: LocalDate?, to: LocalDate?) {
        if (FeatureFlags.demoMode) {
            loadRange(from, to)
        } else {
            viewModelScope.launch { SleepSummaryRefresher(this@CyrorenSleepViewModel, from, to).refresh() }
        }
    }

    fun loadRange(from: LocalDate?, to: LocalDate?) {
        viewModelScope.launch { LoadWeekSleepData(this@CyrorenSleepViewModel, from, to).load() }
    }

    override fun onRetry() {
        viewModelScope.launch { SleepItemsLoader(this@CyrorenSleepViewModel).load() }
    }

    override fun onResume() {
        super.onResume()
        loadSleepWeek(null, null)
    }

    /**
     * The visible flag is ignored; every successful upload reloads the week.
     */
    override fun onUploadSucceeded(visible: Boolean) = loadSleepWeek(null, null)

    override fun onUploadFailed(fromError: Boolean, failureReason: OperationError) {
        super.onUploadFailed(fromError, failureReason)
        // Only an error-caused failure marks the selected day as data unavailable; with no
        // selected day nothing changes.
        if (fromError) uiItem.selectedDay.get()?.tendency?.set(AlertType.NEW_INSPIRE_DATA_UNAVAILABLE)
    }

    override fun onUploadStarted(isWithinRange: Boolean) {
        if (isWithinRange) markUploadingIfNeeded()
    }

    override fun onCancelAction(cancelAction: () -> Unit) = Unit

    override fun refresh() {
        trackEvent("Interaction", "Button Press", "Achievements", null)
        // Tracks the Achievements press before navigating.
        navigate(SimpleNavigation(7))
    }

    /**
     * RIGHT moves one day back and LEFT one day forward. Example with a week ending the 3rd
     * through the 9th: selected 5th swiped LEFT selects the 6th from the list; selected 9th swiped
     * LEFT targets the 10th, outside the week, and since the 9th is the last date it pages with
     * selectWeek(LEFT, true). Only a selected date that sits inside neither edge while the target
     * is outside the week loads a new range.
     */
    override fun onSwipe(swipeDirection: Direction) {
        if (uiItem.isSelectable.get() == true) return
        val currentSleepDate = uiItem.selectedDay.get() ?: return
        val selected = currentSleepDate.endDate ?: return
        val dateToFetch = if (swipeDirection == Direction.RIGHT) selected.minusDays(1) else selected.plusDays(1)
        val start = uiItem.weekSleepDates.firstOrNull()?.endDate
        val end = uiItem.weekSleepDates.lastOrNull()?.endDate
        if (dateToFetch.isBefore(start) || dateToFetch.isAfter(end)) {
            if (selected != start && selected != end) {
                // Dates after today are never loaded.
                if (dateToFetch.isAfter(LocalDate.now())) return
                // The earliest reachable date is a week and six days before the first of the month
                // of startDate, so a swipe cannot load a week entirely before that month.
                if (dateToFetch.isBefore(DateTimeUtils.lastWeekSameDay(uiItem.startDate.withDayOfMonth(1)).minusDays(6))) return
                trackSwipe(swipeDirection)
                // Loads a range that ends on the target day and starts at
                // DateTimeUtils.lastWeekSameDay of it.
                loadSleepWeek(DateTimeUtils.lastWeekSameDay(dateToFetch), dateToFetch)
            } else {
                selectWeek(swipeDirection, changeActiveDate = true)
            }
        } else {
            trackSwipe(swipeDirection)
            uiItem.weekSleepDates.find { it.endDate == dateToFetch }?.also { selectDate(it) }
        }
    }

    /**
     * Requires weekSleepDates to be non-empty with a non-null last endDate. LEFT moves the window
     * seven days later and RIGHT seven days earlier: with a last date of the 9th, LEFT gives 16th
     * and RIGHT gives 2nd.
     */
    fun selectWeek(direction: Direction, changeActiveDate: Boolean) {
        if (uiItem.isSelectable.get() == true) return
        val endDayOfWeek = uiItem.weekSleepDates.last().endDate?.let {
            if (direction == Direction.LEFT) it.plusDays(7) else null
        } ?: uiItem.weekSleepDates.last().endDate?.minusDays(7)!!

        // Pages into the future, or into a month before the month of startDate, are
        // ignored; the check compares whole months, so part of an earlier month can still be
        // reached.
        if (endDayOfWeek.isAfter(LocalDate.now()) || endDayOfWeek.withDayOfMonth(1).isBefore(uiItem.startDate.withDayOfMonth(1))) {
            return
        }

        // The target window covers seven days ending on endDayOfWeek, e.g. 10th to 16th.
        val startDayOfWeek = endDayOfWeek.minusDays(6)
        // Becomes true only when the cache holds no summaries for the window and hasMissingDates
        // reports gaps; cached summaries set it false. While true, further swipes and paging
        // return early.
        uiItem.isSelectable.set(
                if (cyrorenSleepData.getSummaries(startDayOfWeek, endDayOfWeek).isEmpty()) cyrorenSleepData.hasMissingDates(startDayOfWeek, endDayOfWeek)
                else false
        )

        // changeActiveDate is true from an edge swipe and false from onDirection.
        viewModelScope.launch { LoadSleepWeekForSelection(this@CyrorenSleepViewModel, endDayOfWeek, direction, changeActiveDate).load() }
    }

    override fun onShow() {
        trackEvent("Interaction", "Button Press", "Today", null)
        // Demo mode loads a single-day range for today.
        if (FeatureFlags.demoMode) loadRange(LocalDate.now(), LocalDate.now())
        else {
            // Set before reloading, so swipes and paging are ignored while the current week loads.
            uiItem.isSelectable.set(true)
            loadSleepWeek(null, null)
        }
    }

    override fun onEvent(sectionClick: SectionClick) {
        // Section types are matched by their position in the section type enum
        when (sectionClick.sectionType.ordinal) {
            8 -> {
                trackEvent("Interaction", "Button Press", "Connect remote", null)
                // Passes the current login state to the navigation.
                navigate(SectionClickNavigation(sectionClick, isLoggedIn(), false))
            }
            13 -> {
                // Anything other than a CyrorenMatStatus ends the click without tracking or
                // navigation.
                val status = sectionClick.currentCardDeviceStatus as? CyrorenMatStatus ?: return
                analyticsTracker.trackDeviceStatus(status)
                navigate(
                        when (status) {
                            // AvailableForOrder opens SelsaViaNavigation on the HOME tab; every
                            // other status goes to ObjectNavigation.
                            CyrorenMatStatus.AvailableForOrder -> SelsaViaNavigation(MainTab.HOME)
                            else -> ObjectNavigation(status, false)
                        }
                )
            }
            else -> Unit
        }
    }

    override fun handleGlobalEvent(event: FlagState) {
        when (event) {
            CyrorenConnected -> {
                loadInitialDate()
                // A new connection reloads from the initial date and enables canNavigateNext.
                uiItem.canNavigateNext.set(true)
            }
            is ExpandedState -> eventLiveData.postValue(ReadyOutcome.INSTANCE)
            is SelectedState -> eventLiveData.setValue(OpenOutcome.INSTANCE)
            is ActiveState -> setLoading(false)
            is LoadedState -> super.handleGlobalEvent(event)
            else -> Timber.e("Unhandled global event $event")
        }
    }

    /**
     * Combines the showError flag, the anchor coordinates from onViewAttached and values of the
     * selected day. Without a selected day, wear minutes fall back to 0, the booleans to false,
     * and score and start time to null. The start time goes through DateTimeUtils.toDecimalHours
     * and is passed as a Float.
     */
    fun buildTooltipParams() = CyrorenTooltipDataParams(
            uiItem.showError.get() == true,
            uiItem.sleepScore.get(),
            uiItem.selectedDay.get()?.sleepScore,
            uiItem.selectedDay.get()?.wearMinutes ?: 0,
            uiItem.selectedDay.get()?.hasDeviceSync ?: false,
            uiItem.selectedDay.get()?.let { DateTimeUtils.toDecimalHours(it.getStartTime()) }?.toFloat(),
            uiItem.selectedDay.get()?.loaded ?: false
    )

    override fun onDirection(direction: Direction) = selectWeek(direction, false)

    /**
     * Opens sleep logging only when DateTimeUtils.daysSince of the selected date is 5 or less;
     * older dates, or no selection, return silently.
     */
    override fun onBack() {
        val currentSleepDate = uiItem.selectedDay.get() ?: return
        val selectedDate = currentSleepDate.endDate ?: return

        if (DateTimeUtils.daysSince(selectedDate) > 5) return

        trackEvent("Interaction", "Button Press", "Log Sleep", null)
        navigate(StartActivityNavigation(selectedDate, uiItem.selectedDay.get()?.note))
    }

    override fun onClose() {
        trackEvent("Interaction", "Button Press", "Learn more", null)
    }

    override fun onSleepSummaryClicked() {
        trackEvent("Interaction", "Button Press", "Sleep Summary", null)
        // The selected day may be null here; it is passed along with isFirstLoad.
        navigate(NavigationAction(uiItem.selectedDay.get(), uiItem.isFirstLoad))
    }

    override fun onFeatureSelected(sleepUseCardType: SleepFeature) {
        // Every feature other than VirtualCheckIn is tracked as "ESS".
        trackEvent("Interaction", "Button Press", if (sleepUseCardType == SleepFeature.VirtualCheckIn) "VCI" else "ESS", null)
        // Ordinals other than 0 and 1 are tracked but do not navigate.
        when (sleepUseCardType.ordinal) {
            1 -> navigate(SurveyNavigation(SurveyType2.VirtualCheckIn))
            0 -> navigate(SurveyNavigation(SurveyType2.EpworthSleepinessScale))
        }
    }

    override fun onSelect(cyrorenSleepDateUiItem: CyrorenSleepDateUiItem) {
        trackEvent("Interaction", "Button Press", cyrorenSleepDateUiItem.endDate.toString(), null)
        selectDate(cyrorenSleepDateUiItem)
    }

    /**
     * Collapses every header and any expanded day, then expands the list item whose endDate equals
     * the selected one. Items match by date, not identity, so if none matches, only selectedDay
     * changes.
     */
    fun selectDate(selected: CyrorenSleepDateUiItem) {
        uiItem.weekSleepDates.forEach { it.tooltipModel.headerUiItem.get()?.isExpanded?.set(false) }
        uiItem.weekSleepDates.find { it.expanded.get() }?.expanded?.set(false)
        uiItem.weekSleepDates.firstOrNull { it.endDate == selected.endDate }?.apply {
            // The Today button shows whenever the selected date differs from the week's end date.
            uiItem.isLoading.set(endDate != uiItem.endDate)
            expanded.set(true)
        }
        uiItem.selectedDay.set(selected)
        // Runs after selectedDay is updated, because the upload status is applied to the
        // newly selected date.
        markUploadingIfNeeded()
        viewModelScope.launch { UpdateSelectedDayIcons(this@CyrorenSleepViewModel).update() }
    }

    /**
     * A null status does nothing. Ordinals outside 2 to 5 track an empty label and trigger no
     * action.
     */
    override fun showResult(status: AlertType?) {
        status ?: return

        // Button states are matched by their position in the button state enum
        trackEvent("Interaction", "Button Press", with(status) {
            when (ordinal) {
                2 -> "Cyroren settings"
                3 -> "Connect Cyroren mat"
                4, 5 -> "Upload data"
                else -> ""
            }
        }, null)
        when (status.ordinal) {
            2 -> navigate(StartActivityNavigation(DeviceSetupPage.Settings, null))
            3 -> navigate(StartActivityNavigation(DeviceSetupPage.Setup, null))
            4, 5 -> connectOrUpload()
            else -> Unit
        }
    }

    override fun onNegativeButtonClicked() = Unit

    override fun onPositiveButtonClicked() = Unit

    override fun setCallback(headerItem: HeaderUiItem?) {
        // A null header counts as collapsed, so it is tracked as "Expand".
        val isExpanded = headerItem?.isExpanded?.get() == true
        trackEvent("Interaction", "Section Press", if (isExpanded) "Collapse" else "Expand", null)
    }

    override fun attachListener(item: SingleLineUiItem) {
        val label = with(item.type) {
            when (this) {
                ButtonStyleFull.FULL -> "Snoring"
                ButtonStyleNone.NONE -> "Sleep consistency"
                ButtonStyleLarge.LARGE -> "Average heart rate"
                else -> ""
            }
        }
        // Tracking happens before the id check, so a press with no selected day or an empty id is
        // still logged but does not navigate.
        trackEvent("Interaction", "Button Press", label, null)

        val startTimeStr = uiItem.selectedDay.get()?.id ?: return
        // Types other than these three navigate nowhere.
        when (item.type) {
            ButtonStyleFull.FULL -> navigate(NavigationAction2(startTimeStr, 9))
            ButtonStyleNone.NONE -> navigate(NavigationAction2(startTimeStr, 8))
            ButtonStyleLarge.LARGE -> navigate(NavigationAction2(startTimeStr, 2))
        }
    }

    override fun onError(badge: BadgeSectionUiData) {
        trackEvent("Interaction", "Button Press", if (badge.type == PersonalBestType.SleepGoal) "Sleep Goal Streak" else "Therapy On Streak", null)
        // The streak is tracked even when achievementId is null; only a present id navigates.
        badge.achievementId?.also { navigate(AchievementNavigation(it, false)) }
    }

    override fun onDismiss() {
        trackEvent("Interaction", "Button Press", "Calendar", null)
        // Both calendar bounds default to today: from is the selected day's date and to is the
        // week's last date.
        val from = uiItem.selectedDay.get()?.endDate ?: LocalDate.now()
        val to = uiItem.weekSleepDates.lastOrNull()?.endDate ?: LocalDate.now()
        navigate(ExtrasNavigation(from, to, uiItem.isFirstLoad))
    }

    override fun onViewClicked(contentView: View) {
        trackEvent("Interaction", "Button Press", "Share", null)
        // Without storage permission, nothing is captured and an ExpandedState event is emitted
        // through globalEventTracker instead.
        if (permissionsHelper.hasStoragePermission()) shareScreenshot(contentView)
        else globalEventTracker.emitEvent(ExpandedState.TRUE_INSTANCE)
    }

    /**
     * Captures the whole window from the root view, not just contentView.
     */
    fun shareScreenshot(contentView: View) {
        val parentView = contentView.rootView
        // The drawing cache must be enabled before drawingCache is read, and the bitmap is created
        // from it before the cache is turned off again.
        parentView.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(parentView.drawingCache)
        parentView.isDrawingCacheEnabled = false
        // Storage permission decides between the gallery and internal storage; a null result from
        // either save skips navigation.
        if (permissionsHelper.hasStoragePermission()) {
            shareUtil.saveToGallery(bitmap)?.let { navigate(NavigationAction(it)) }
        } else {
            shareUtil.saveToInternalStorage(bitmap)?.let { navigate(NavigationAction(it)) }
        }
    }

    /**
     * Demo mode only marks the selected day as uploading and schedules a delayed refresh; with no
     * selected day it does nothing. Outside demo mode, a paired remote opens the pairing dialog
     * and an unpaired one calls showUnpaired.
     */
    fun connectOrUpload() {
        if (FeatureFlags.demoMode) {
            uiItem.selectedDay.get()?.let {
                it.tendency.set(AlertType.INSPIRE_DATA_UPLOADING)
                viewModelScope.launch { ScheduleDelayedRefresh(this@CyrorenSleepViewModel).schedule() }
            }
        } else {
            if (hasPairedRemote()) {
                // "Sync now" runs the connection check first: with a signal missing it opens the check
                // screen, and the tab refreshes once it is back (RefreshIfSignalChanged).
                showPairingDialog(
                        negativePressListener = { setLoading(true) },
                        positivePressListener = {
                            viewModelScope.launch {
                                // The continuation gets a callback that posts RefreshOutcome and a
                                // SleepViewAction for this instance.
                                SoltaVioContinuation(this@CyrorenSleepViewModel, { eventLiveData.postValue(RefreshOutcome) }, SleepViewAction(this@CyrorenSleepViewModel, 0))()
                            }
                        }
                )
            } else {
                showUnpaired()
            }
        }
    }

    /**
     * Sets the uploading status only when an upload is running or a remote is paired, a day is
     * selected, and that day has no device sync. It never clears the status.
     */
    fun markUploadingIfNeeded() {
        val currentSleepDate = uiItem.selectedDay.get()
        if ((remoteBleController.isCurrentlyUploading() || hasPairedRemote()) && currentSleepDate != null && !currentSleepDate.hasDeviceSync) {
            currentSleepDate.tendency.set(AlertType.INSPIRE_DATA_UPLOADING)
        }
    }

    /**
     * Needs a non-empty week and a selected day with a non-empty id. Dates are grouped by display
     * month in list order. A week spanning two months gets "<first month> - <last month> <year of
     * selected day>"; a single month uses DateTimeUtils.getDisplayMonthYear of the first date.
     * Dates with a null endDate group under an empty key.
     */
    fun updateSelectedDateLabel() {
        if (uiItem.weekSleepDates.isEmpty()) return
        val currentSleepDate = uiItem.selectedDay.get()
        if (currentSleepDate?.id.isNullOrEmpty()) return

        uiItem.weekSleepDates
                .groupingBy { it.endDate?.let { date -> DateTimeUtils.getDisplayMonth(date) }.orEmpty() }
                .eachCount()
                .filter { it.value >= 1 }
                .also {
                    uiItem.title.set(
                            if (it.size > 1) "${it.entries.first().key} - ${it.entries.last().key} ${uiItem.selectedDay.get()?.endDate?.year}"
                            else uiItem.weekSleepDates.firstOrNull()?.endDate?.let { date -> DateTimeUtils.getDisplayMonthYear(date) }.orEmpty()
                    )
                }
    }

    fun trackSwipe(direction: Direction) {
        // Any direction other than LEFT is tracked as "Right".
        trackEvent("Interaction", "Swipe Gesture", if (direction == Direction.LEFT) "Left" else "Right", null)
    }
}
