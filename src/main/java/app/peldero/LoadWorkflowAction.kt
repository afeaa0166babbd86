/*
 * Runs the view model's workflow action for a navigation request and, on success, stores the
 * workflow and its first step, then rebuilds the guided-tour UI state and publishes it on the main
 * thread. The workflow decides the tracker type used for the weekly items, and a failed action is
 * only logged.
 */
package app.peldero

import android.os.Looper
import androidx.databinding.ObservableArrayList
import app.base.ShowResultRunnable
import app.io.serial.DetailModel
import app.launch.ModelFactory
import app.list.SuccessResult
import app.sleep.cyroren.AlertType
import app.sleep.cyroren.WeekSleepState
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.util2.Helpers
import app.message.EdgeMode as IntegrationType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.features.myDevices.CyrorenMatStatus
import com.galrario.features.sleep.peldeRo.PeldeRoViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import timber.log.Timber
import kotlinx.coroutines.flow.update

class LoadWorkflowAction(private val viewModel: PeldeRoViewModel, private val request: NavigationMode) {
  suspend operator fun invoke() {
    when (val result = viewModel.workflowAction.processAsync(request)) {
      is Ok<*> -> {
        // The cast assumes processAsync yields a TourWorkflow on success; any other value
        // throws ClassCastException here.
        val wfType = result.value as TourWorkflow
        viewModel.workflow = wfType

        // Only the combined workflow forces the integration state to BOTH; any other workflow
        // keeps the state already set.
        if (wfType == TourWorkflow.INSPIRE_AND_CYROREN) {
          viewModel.integrationTypeState.update { IntegrationType.BOTH }
        }

        // The first key of the workflow's step map becomes the starting step; an empty map makes
        // first() throw NoSuchElementException.
        viewModel.step = viewModel.workflow.stepMap().keys.first()
        // Only the two Inspire workflows map to a tracker type; any other workflow throws here,
        // after the workflow and step are already stored on the view model.
        val maskType = when (viewModel.workflow) {
          TourWorkflow.INSPIRE_ONLY -> HealthTrackerType.InspireRemote2580
          TourWorkflow.INSPIRE_AND_CYROREN -> HealthTrackerType.Both
          else -> throw IllegalArgumentException("Unsupported workflow")
        }

        val items = ModelFactory.createWeeklyTrackerItems(maskType, false)
        val stepUiItem = PeldeRoStepFactory.createStepItem(viewModel.step, viewModel.workflow)
        // apply changes the view model's existing uiState in place, so the same object stays there
        // and is also wrapped in the result below.
        val uiState = viewModel.uiState.apply {
          peldeRoStepUiItem = stepUiItem
          // The field is filled with the current month and year in MMM yyyy form.
          userNameField.set(
            LocalDate.now().format(DateTimeFormatter.ofPattern("MMM yyyy"))
          )
          sleepHistoryField.set(
            WeekSleepState(
              ObservableArrayList<CyrorenSleepDateUiItem>().apply {
                // The item whose id equals today's ISO date string, if present, is marked as
                // lacking new Inspire data before all items are added.
                items.firstOrNull { it.id == LocalDate.now().toString() }?.apply {
                  tendency.set(AlertType.NEW_INSPIRE_DATA_UNAVAILABLE)
                }
                addAll(items)
              }
            )
          )
          deviceStatus = CyrorenMatStatus.AvailableForOrder.let {
            DetailModel(
              statusLabel = it.getStatusLabel(),
              status = it
            )
          }
          // This runs after the new step item is assigned above, so the skip label goes on that
          // item.
          peldeRoStepUiItem.secondaryButtonResId = R.string.guided_tour_skip
        }
        val userStatus = SuccessResult(uiState)
        // On the main thread the view state is set directly; from any other thread the same result
        // is posted through the main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
          viewModel.viewState.value = userStatus
        } else {
          viewModel.appExecutors.mainThread.execute(
            ShowResultRunnable(
              viewModel,
              userStatus
            )
          )
        }
      }
      is Err<*> -> {
        // The cast assumes the error is an Exception; any other Throwable raises
        // ClassCastException here.
        val error = result.error as Exception
        Timber.e(Helpers.concatException("An error has occurred while loading Guided Tour workflow: ", error))
      }
    }
  }
}
