/*
 * Turns horizontal swipes on the sleep screen into a move of one day from the current upload's
 * nextDate. A left swipe selects the following day unless that day lies after the system's current
 * date. A right swipe selects the preceding day unless it lies before the view model's today. Each
 * move is tracked as an interaction event before the date is selected.
 */
package app.ui.binding

import android.content.Context
import app.ui.SwipeTouchListener
import com.galrario.features.sleep.SleepViewModel
import java.time.LocalDate
import sleep.FeatureCallbacks

class SleepSwipeHandler(context: Context, private val viewModel: FeatureCallbacks?) : SwipeTouchListener(context) {
    override fun onSwipeLeft() {
        viewModel?.let { callback ->
            val model = viewModel as SleepViewModel
            model.currentUpload?.let { upload ->
                upload.nextDate?.let { dateTime ->
                    if (dateTime.plusDays(1).isAfter(LocalDate.now()).not()) {
                        model.trackEvent("Interaction", "Swipe Gesture", "Left", null)
                        model.selectSleepDate(dateTime.plusDays(1))
                    }
                }
            }
        }
    }

    override fun onSwipeRight() {
        viewModel?.let { callback ->
            val model = viewModel as SleepViewModel
            model.currentUpload?.let { upload ->
                upload.nextDate?.let { dateTime ->
                    if (dateTime.minusDays(1).isBefore(model.today).not()) {
                        model.trackEvent("Interaction", "Swipe Gesture", "Right", null)
                        model.selectSleepDate(dateTime.minusDays(1))

                    }
                }
            }
        }
    }
}
