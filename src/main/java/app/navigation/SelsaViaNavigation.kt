package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrario.data.remote.models.sleep.SelsaViaStepData
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoActivity
import com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeActivity
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourActivity
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveActivity
import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixActivity
import navigation.MainTab
import navigation.OnboardingStep

/**
 * Consolidated navigation for Cyroren order flow. Each step has its own
 * activity, and we just start the right one based on the step.
 *
 * - step 1 → SytaRelActivity
 * - step 2 → SelsaViaStepTwoActivity
 * - step 3 → SelsaViaStepThreeActivity
 * - step 4 → SelsaViaStepFourActivity
 * - step 5 → SelsaViaStepFiveActivity
 * - step 6 → SelsaViaStepSixActivity
 *
 * @property orderStep The [OnboardingStep] whose ordinal selects the step activity.
 * @property startingScreen Passed to the step activity as its starting destination.
 * @property stepData Order step data passed to the step activity.
 */
class SelsaViaNavigation(
    private val orderStep: OnboardingStep,
    private val startingScreen: MainTab,
    /** Data for this order step. Optional — null on the simple-navigation call path. */
    private val stepData: SelsaViaStepData?
) : FragmentAttacher() {
  constructor(
      startingScreen: MainTab) : this(OnboardingStep.WatchVideo, startingScreen, stepData = null)

  override fun attachTo(activity: FragmentActivity) {
    val startingStep = orderStep
    val capturedStepData = stepData
    val capturedStartingScreen = startingScreen
    // Selection uses the OnboardingStep ordinal, so reordering that enum changes which activity
    // opens. Ordinals 0 to 5 map to steps one to six.
    val intent = when (startingStep.ordinal) {
      0 -> Intent(activity, SytaRelActivity::class.java).apply {
          putExtra("order_journey_starting_destination", capturedStartingScreen)
          // Step data may be null; receivers must handle the extra being null.
          putExtra("order_journey_step_data", capturedStepData)
      }

      1 -> Intent(activity, SelsaViaStepTwoActivity::class.java).apply {
          putExtra("order_journey_starting_destination", capturedStartingScreen)
          putExtra("order_journey_step_data", capturedStepData)
      }

      2 -> Intent(activity, SelsaViaStepThreeActivity::class.java).apply {
          putExtra("order_journey_starting_destination", capturedStartingScreen)
          putExtra("order_journey_step_data", capturedStepData)
      }

      3 -> Intent(activity, SelsaViaStepFourActivity::class.java).apply {
          putExtra("order_journey_starting_destination", capturedStartingScreen)
          putExtra("order_journey_step_data", capturedStepData)
      }

      4 -> Intent(activity, SelsaViaStepFiveActivity::class.java).apply {
          putExtra("order_journey_starting_destination", capturedStartingScreen)
          putExtra("order_journey_step_data", capturedStepData)
      }

      5 -> Intent(activity, SelsaViaStepSixActivity::class.java).apply {
          putExtra("order_journey_starting_destination", capturedStartingScreen)
          putExtra("order_journey_step_data", capturedStepData)
      }

      else -> throw NoWhenBranchMatchedException()
    }

    // Reuse a live step activity if one exists and drop everything stacked above it.
    intent.addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )
    // The caller is not finished, so it stays below the step activity unless CLEAR_TOP removes it.
    activity.startActivity(intent)
  }
}
