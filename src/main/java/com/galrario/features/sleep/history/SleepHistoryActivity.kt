/*
 * Shows the sleep history screen. It sets up the toolbar and swipe handling, then seeds the view
 * model's dates and refresh flag from the launching intent. When the view model delivers a
 * SleepHistoryState, the screen binds it and builds the list through SleepHistoryEpoxyController.
 * Back and the toolbar home button both hand the initial date to onDateSelected rather than
 * closing the screen directly.
 */
package com.galrario.features.sleep.history

import android.view.MenuItem
import androidx.lifecycle.ViewModel
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import app.launch.IntentExtras
import app.databinding.LegendScreenBinding
import java.time.LocalDate
import kotlin.reflect.KClass
import app.list.ObservableModel
import app.sleep.history.IntervalSource
import app.sleep.history.SleepHistoryState
import app.ui.AppUtils
import app.ui.SelectionCallback
import app.ui.SwipeTouchHelper
import app.util.bindToController

class SleepHistoryActivity : BaseActivity() {
    override val layoutResId: Int get() = R.layout.activity_sleep_history

    override val viewModelClass: KClass<out BaseViewModel> get() = SleepHistoryViewModel::class

    override val screenName: String? get() = "sleep_calendar"

    override fun onContentBound() {
        val contentBinding = getBinding<LegendScreenBinding>()
        // The toolbar serves as the action bar, with a back icon and no title, so home presses
        // reach onOptionsItemSelected.
        setSupportActionBar(contentBinding.toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_icon)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }

        // The same view model, used as a SelectionCallback, receives swipe events from the
        // recycler view.
        SwipeTouchHelper(15, getViewModel<SelectionCallback>()).attachToRecyclerView(getBinding<LegendScreenBinding>().recyclerView)

        with(getViewModel<SleepHistoryViewModel>()) {
            // A missing extra, or one of another type, falls back to today; Android 14 and later
            // read it through IntentExtras, while older versions use the untyped serializable
            // getter.
            val selectedSleepDate = when {
                AppUtils.isAndroid14OrLater() -> IntentExtras.getSelectedSleepDate(intent) as? LocalDate
                else -> intent.getSerializableExtra("selected_sleep_date_extra") as? LocalDate
            } ?: LocalDate.now()

            val endOfWeekSleepDate = when {
                AppUtils.isAndroid14OrLater() -> IntentExtras.getEndOfWeekSleepDate(intent) as? LocalDate
                else -> intent.getSerializableExtra("end_of_week_sleep_date_extra") as? LocalDate
            } ?: LocalDate.now()

            // The refresh-on-resume flag follows the demo upload extra and is false when the extra
            // is absent.
            val hasUploadedData = intent.getBooleanExtra("has_uploaded_demo_data", false)
            uiItem.initialDate.set(selectedSleepDate)
            uiItem.selectedDate.set(endOfWeekSleepDate)
            uiItem.refreshOnResume = hasUploadedData
        }
    }

    /**
     * super is not called, so the default back handling does not run; instead the date the screen
     * opened with goes to onDateSelected.
     */
    override fun onBackPressed() {
        getViewModel<SleepHistoryViewModel>().run {
            onDateSelected(uiItem.initialDate.get())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                getViewModel<SleepHistoryViewModel>().run {
                    onDateSelected(uiItem.initialDate.get())
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResult(result: ObservableModel) {
        // Any other result type throws a ClassCastException here.
        val state = result as SleepHistoryState

        getBinding<LegendScreenBinding>().apply {
            setViewModel(state)
            setState(getViewModel<IntervalSource>())

            // A new controller is made for each result, and both lists are bound because
            // buildModels reads one or the other depending on the tab.
            val controller = SleepHistoryEpoxyController(state, getViewModel<IntervalSource>())
            recyclerView.setController(controller)

            state.weekEntries.bindToController(controller)
            state.monthEntries.bindToController(controller)
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
