/*
 * Sleep list screen on the recycler layout, backed by SleepViewModel and deprecated in favor of
 * CyrorenSleepFragment. It hands the date from results of requests 444 or 512 to the view model's
 * selectSleepDate. On resume it updates the battery optimization state and refreshes sleep data on
 * the disk IO executor. When loading yields nothing, it hides the list and shows the progress
 * view.
 */
package sleep

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.R
import app.base.BaseBindingFragment
import app.databinding.RecyclerScreenBinding
import app.launch.IntentExtras
import app.list.ObservableModel
import app.navigation.LifecycleEvent
import app.navigation.LifecycleListener
import app.ui.AppUtils
import com.galrario.features.sleep.SleepViewModel
import java.time.LocalDate
import timber.log.Timber

@Deprecated(
    message = "Deprecated this class due to new integration with Cyroren",
    replaceWith = ReplaceWith("CyrorenSleepFragment"),
    level = DeprecationLevel.WARNING
)
class SleepFragment : BaseBindingFragment<RecyclerScreenBinding, SleepViewModel, ObservableModel>(), LifecycleListener {
    override val layoutId = R.layout.recycler_screen

    override fun getViewModelClass() = SleepViewModel::class

    override fun getInitialRoute() = "sleep"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!isDetached && isFactoryReady()) {
            with(createViewModel() as SleepViewModel) {
                arguments
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results from other requests, cancelled results and null intents are passed to super and
        // otherwise ignored.
        if ((requestCode == 444 || requestCode == 512)
            && resultCode == Activity.RESULT_OK
            && intent != null
        ) {
            val viewModel = createViewModel() as SleepViewModel

            // On Android 14 and later the IntentExtras helper reads the extra, and earlier
            // versions use the deprecated getSerializableExtra. Example: an extra that is absent,
            // null or not a LocalDate falls back to today.
            val selectedDate = if (intent.hasExtra("selected_sleep_date_extra")) {
                (if (AppUtils.isAndroid14OrLater()) {
                    IntentExtras.getSelectedSleepDate(intent) as? LocalDate
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("selected_sleep_date_extra") as? LocalDate
                }) ?: LocalDate.now()
            } else {
                LocalDate.now()
            }

            viewModel.selectSleepDate(selectedDate)
        }
    }

    /**
     * Shows the loading indicator in place of the list.
     */
    override fun onEmptyLoadingResult() {
        binding.recyclerView.visibility = View.GONE
        binding.progressView.root.visibility = View.VISIBLE
    }

    override fun onResultReceived(result: ObservableModel) {
        super.onResultReceived(result)
    }

    override fun onLifecycleEvent(lifecycleEvent: LifecycleEvent) {
        when (lifecycleEvent) {
            LifecycleEvent.Paused -> Timber.d("event paused")
            LifecycleEvent.Resumed -> if (isFactoryReady()) {
                with(createViewModel() as SleepViewModel) {
                    updateBatteryOptimizationState()
                    // refreshSleepData is queued on the disk IO executor and does not run in the
                    // lifecycle callback.
                    executors().diskIO.execute { refreshSleepData() }
                }
            }
            LifecycleEvent.BackPress -> Timber.d("event back press")
            else -> {}
        }
    }
}
