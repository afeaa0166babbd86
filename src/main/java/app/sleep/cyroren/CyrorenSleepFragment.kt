/*
 * Drives the Cyroren week sleep screen: it binds the view model's week state to the layout, and on
 * each resume schedules the daily new-day work, reloads the dates and starts the screen's loaders.
 * It also handles results from other screens that change the selected night, the
 * storage-permission round trip before a screenshot is shared, and the sync request that uploads
 * the remote's data. Finally it places and shows the sleep tooltip, first scrolling to the top
 * through CyrorenSleepScrollListener when the target row is not fully on screen. The dialog is
 * kept in tooltipDialog so that onPause can dismiss it.
 */
package app.sleep.cyroren

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.chart.FeatureFlags
import app.databinding.RecyclerScreenBinding2
import app.futured.donut.DonutProgressView
import app.launch.ChoiceCallback
import app.launch.IntentExtras
import app.list.Outcome
import app.list.ReadyOutcome
import app.list.RefreshOutcome
import app.navigation.LifecycleEvent
import app.navigation.LifecycleListener
import app.ui.AppUtils
import app.ui.CyrorenTooltipDataParams
import app.util.ObservableBindings
import app.viewmodels.UiActionLambda
import com.galrario.R
import com.galrario.domain.sync.workers.NewDayStartedWorker
import com.galrario.domain.sync.workers.UploadBleDataWorker
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import com.lanletix.tooltipdialog.TooltipDialog
import com.lanletix.tooltipdialog.CyrorenData
import java.time.LocalDate
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import timber.log.Timber

class CyrorenSleepFragment :
    BaseBindingFragment<RecyclerScreenBinding2, CyrorenSleepViewModel, WeekSleepState>(),
    ChoiceCallback, LifecycleListener {

    /**
     * Held so onPause can dismiss an open tooltip; each showTooltip call replaces it, with null
     * when the dialog cannot be built.
     */
    var tooltipDialog: TooltipDialog? = null

    override val layoutId: Int = R.layout.fragment_cyroren

    override fun getViewModelClass(): KClass<CyrorenSleepViewModel> = CyrorenSleepViewModel::class

    override fun getInitialRoute(): String? = null

    override fun handleCustomUserRequest(requestModel: Outcome) {
        when (requestModel) {
            is ReadyOutcome -> {

                // Only the storage permissions not yet granted are kept; an empty result becomes
                // null, so the elvis branch below shares the screenshot at once.
                val permissions = BaseActivity.storagePermissions.filter {
                    ContextCompat.checkSelfPermission(requireActivity(),it) != PackageManager.PERMISSION_GRANTED
                }.toTypedArray().takeIf { it.isNotEmpty() }

                permissions?.let {
                    // Request code 153 is matched in onRequestPermissionsResult, which then shares
                    // the screenshot.
                    ActivityCompat.requestPermissions(requireActivity(), it, 153)
                } ?: createViewModel().shareScreenshot(binding.root)

            }
            // "Sync now" on the upload prompt: the remote's upload runs as background work.
            is RefreshOutcome -> WorkManager.getInstance(requireContext()).enqueue(OneTimeWorkRequest.from(UploadBleDataWorker::class.java))
            else -> {

            }
        }

    }

    override fun onResultReceived(result: WeekSleepState) {
        super.onResultReceived(result)
        binding.setHeaderState(result)
        binding.setListState(createViewModel())

        ObservableBindings.observeField(result.showError, UiActionLambda(this, 13))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 889: on success the week is reloaded from its initial date and forward navigation
        // is enabled again.
        if (requestCode == 889) {
            if (resultCode == Activity.RESULT_OK) {
                val viewModel = createViewModel()
                viewModel.loadInitialDate()
                viewModel.uiItem.canNavigateNext.set(true)
            }
        }

        // Code 444 returns a chosen night and the end of its week; without a success result and an
        // intent, nothing changes.
        if (requestCode == 444 && resultCode == Activity.RESULT_OK && data != null) {
            val viewModel = createViewModel()

            // A missing extra, or one that is not a LocalDate, falls back to today; from Android
            // 14 on the value is read through IntentExtras instead of the untyped
            // getSerializableExtra.
            val selectedDate = if (data.hasExtra("selected_sleep_date_extra")) {

                (if (AppUtils.isAndroid14OrLater()) IntentExtras.getSelectedSleepDate(data) else data.getSerializableExtra(
                    "selected_sleep_date_extra")) as? LocalDate ?: LocalDate.now()
            } else {
                LocalDate.now()
            }
            val endOfWeek = if (data.hasExtra("end_of_week_sleep_date_extra")) {
                (if (AppUtils.isAndroid14OrLater()) IntentExtras.getEndOfWeekSleepDate(data) else data.getSerializableExtra(
                    "end_of_week_sleep_date_extra")) as? LocalDate ?: LocalDate.now()
            } else {
                LocalDate.now()
            }

            // The returned week end is written only to the week's last day item, and this happens
            // before the lookup below.
            viewModel.uiItem.weekSleepDates.lastOrNull()?.endDate = endOfWeek
            val currentItem = viewModel.uiItem.selectedDay
            val list = viewModel.uiItem.weekSleepDates
            // The night is matched by endDate; for example, a returned date equal to the end date
            // of the week's third item selects that item.
            var cyrorenSleepDateUiItem = list.firstOrNull {
                it.endDate == selectedDate
            }
            // With no match, the currently selected item is reused and its endDate is moved to the
            // returned date; if nothing is selected either, the selection becomes null.
            cyrorenSleepDateUiItem = cyrorenSleepDateUiItem ?: currentItem.get()?.apply {
                endDate = selectedDate
            }
            currentItem.set(cyrorenSleepDateUiItem)



        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissed here so the tooltip does not stay open over a screen that is no longer active.
        tooltipDialog?.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Whatever was granted, the screenshot is shared: without the storage permission
        // shareScreenshot saves it to internal storage instead of the gallery.
        if (requestCode == 153) {
            val viewModel = createViewModel()
            val parentLayout = binding.root
            viewModel.shareScreenshot(parentLayout)
        }
    }

    override fun onLifecycleEvent(event: LifecycleEvent) {

        when (event) {
            LifecycleEvent.BackPress -> {
                Timber.d("event back press")

            }
            LifecycleEvent.Resumed -> {
                // Nothing runs until the view model factory is ready, and createViewModel is only
                // called after this check.
                if (isFactoryReady()) {
                    val viewModel = createViewModel()
                    if (viewModel.shouldRefreshOnResume){
                        // The flag is cleared before the launch so later resumes do not refresh
                        // again unless something sets it once more.
                        viewModel.shouldRefreshOnResume = false
                        viewModel.viewModelScope.launch {
                            app.sleep.cyroren.RefreshIfSignalChanged(viewModel).refreshIfSignalChanged()
                        }
                    }

                    val scheduler = viewModel.syncScheduler
                    // A daily NewDayStartedWorker whose first run is delayed until the next
                    // midnight; it needs no network.
                    val notifyDayStartedWorkRequest =
                        PeriodicWorkRequestBuilder<NewDayStartedWorker>(
                            1,
                            TimeUnit.DAYS
                        )
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                                    .build()
                            )
                            .setInitialDelay(calculateNextDayStartDelay(), TimeUnit.MILLISECONDS)
                            .build()
                    // REPLACE swaps any pending work on every resume, so the first run always
                    // targets the midnight after the current resume.
                    scheduler.workManager.enqueueUniquePeriodicWork(

                        "new_day_started_id",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        notifyDayStartedWorkRequest
                    )
                    // The four loaders below start as separate coroutines with no order among
                    // them; they belong to the view model's scope, not to the fragment's
                    // lifecycle.
                    viewModel.loadInitialDate()
                    viewModel.viewModelScope.launch {
                        app.sleep.cyroren.MatStatusLoader(viewModel).load()
                    }
                    viewModel.viewModelScope.launch {
                        app.sleep.cyroren.UpdateSelectedDayIcons(viewModel).update()
                    }
                    viewModel.viewModelScope.launch {
                        app.sleep.cyroren.RemoteStatusLoader(viewModel).load()
                    }
                    viewModel.viewModelScope.launch {
                        app.sleep.cyroren.SleepItemsLoader(viewModel).load()
                    }
                    // Called right away, without waiting for the loaders launched above.
                    viewModel.onScreenResumed()
                }
            }

            LifecycleEvent.Paused -> {
                Timber.d("event paused")

            }
            else -> {

            }
        }

    }

    // Milliseconds from now until the start of the next day
    private fun calculateNextDayStartDelay(): Long {
        // A Calendar is lenient by default, so hour 24 rolls over to 00 of the next day;
        // milliseconds are left as they were, so the delay is in whole seconds. At 22:30:15.500
        // the target is 00:00:00.500 the next day, which gives 5,385,000 ms.
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 24)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis - now
    }

    override fun onResume() {
        super.onResume()
        // The tooltip is offered only when the fragment is visible, so a hidden fragment that
        // resumes opens no dialog.
        if (isVisible) {
            showTooltipIfNeeded()
        }
    }

    fun showTooltipIfNeeded() {

        val viewModel = createViewModel()
        val params = viewModel.buildTooltipParams()
        // The view model's params decide whether a tooltip is due at all.
        if (!params.shouldShowTooltip) return
        // The tooltip points at the goal donut in the secondary list, while visibility is judged
        // on the parent of the estimated-sleep-start view in the primary list.
        val donutView: DonutProgressView? =   binding.secondaryList.findViewById(R.id.cyrorenGoal)
        val firstItem: DonutProgressView? = binding.primaryList.findViewById(R.id.estimatedSleepStart)
        val donutItem = firstItem?.parent as? View
        val isDonutVisible = donutItem ?.let { with(FeatureFlags.Companion.ViewScope) { it.isFullyVisible() } }

        // Only an explicit false scrolls first; when the estimated-sleep-start view is not found,
        // the value is null and the tooltip is shown straight away.
        if (isDonutVisible == false) {
            val view = binding.scrollView
            view.setOnScrollChangeListener(CyrorenSleepScrollListener(this, donutView, view))
            // Scrolling to the top triggers CyrorenSleepScrollListener, which shows the tooltip
            // once the scroll settles at 0.
            view.scrollTo(0, 0) // Scroll to top

        } else {
            showTooltip(donutView, params)
        }
    }

    fun showTooltip(
        titheView: DonutProgressView?,
        params: CyrorenTooltipDataParams
    ) {
        val context = activity
        // The view model must implement TooltipDialog.TooltipListener; otherwise this cast throws.
        val listener = createViewModel() as TooltipDialog.TooltipListener
        val coordinates = params.position
        // The dialog is built only when the params carry a screen position and both the activity
        // and the target view exist; otherwise tooltipDialog becomes null and nothing is shown.
        tooltipDialog = coordinates?.let {
            if (context != null && titheView != null) {
                // Each duration is shown as formatted hours only when its source has data and a
                // value; otherwise the no-data hours text is used. For example, hasCyrorenData
                // true with cyrorenSleepDuration null shows the no-data text.
                TooltipDialog(
                    context,
                    cyrorenData = CyrorenData(
                        String.format(
                            context.getString(R.string.hours_abbreviation_decimal_point),
                            params.welveTorDuration
                        ).takeIf { params.hasInspireData && params.welveTorDuration != null }
                            ?: context.getString(R.string.sleep_no_available_data_hours),
                        params.welveTorProgress,
                        String.format(
                            context.getString(R.string.hours_abbreviation_decimal_point),
                            params.cyrorenSleepDuration)
                            .takeIf { params.hasCyrorenData && params.cyrorenSleepDuration != null }
                            ?: context.getString(R.string.sleep_no_available_data_hours),
                        context.getString(R.string.Tooltip_InspireUse),
                        context.getString(R.string.Tooltip_SleepTime)
                    ),
                    showOverBottomNavigationBar = true
                )
                    .setToolTipListener(listener)
                    .pointTo(
                        it[0],
                        it[1],
                        titheView,
                        TooltipDialog.Position.ABOVE_BOTTOM,
                        TooltipDialog.Shape.CIRCLE,
                        border = false,
                        isCyroren = true
                    )
            } else null
        }
        tooltipDialog?.show()
    }


}
