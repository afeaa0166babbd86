/*
 * Starts one of four activities chosen by an integer code and hands the single boolean to it,
 * either as an extra whose key depends on the destination or, for the landing screen, as a choice
 * of task flags. Every secondary constructor funnels into the primary one, and attachTo only
 * builds and starts the intent; the user journey branch alone also finishes the calling activity.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrario.features.account.userJourney.UserJourneyActivity
import com.galrario.features.demo_landing.DemoLandingActivity

/**
 * Consolidated navigation for various activity routes (demo landing, demo clinician,
 * user journey, and sleep goal).
 *
 * @property destination identifies the target activity (see companion object).
 * @property flag Optional flag — isDemoDeviceSelected, isFromRegistration, or isStartedFromMenu
 *                depending on the destination. Defaults to false.
 */
class ActivityRouteNavigation constructor(
    private val destination: Int,
    private val flag: Boolean
) : FragmentAttacher() {
    constructor(destination: Int) : this(destination, false)
    /** No argument: back to the demo landing screen. */
    constructor() : this(DEMO_LANDING, false)
    /**
     * Takes the primary constructor's arguments in swapped order; because the types differ, a call
     * like (true, SLEEP_GOAL) resolves to this one.
     */
    constructor(flag: Boolean, destination: Int) : this(destination, flag)

    override fun attachTo(activity: FragmentActivity) {
        val isDemoDeviceSelected = flag
        when (destination) {
            DEMO_CLINICIAN -> {
                val intent = Intent(
                    activity,
                    com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity::class.java
                )
                intent.putExtra(
                    "is_demo_device_selected",
                    isDemoDeviceSelected
                )
                activity.startActivity(intent)
            }
            DEMO_LANDING -> {
                val intent = Intent(activity, DemoLandingActivity::class.java)
                // True starts the landing screen in a new task with the old task cleared, so back
                // cannot return to earlier screens; false stacks it on the current task.
                if (isDemoDeviceSelected) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                activity.startActivity(intent)
            }
            USER_JOURNEY -> {
                val intent = Intent(activity, UserJourneyActivity::class.java).apply {
                    putExtra("is_new_user", true)
                    putExtra("is_from_registration", isDemoDeviceSelected)
                }
                activity.startActivity(intent)
                // Removes the caller so back from the journey does not return to it.
                activity.finish()
            }
            else -> { // SLEEP_GOAL
                // Any code other than 0, 1 or 2, such as 3 or an unknown 9, ends up here.
                val intent = Intent(
                    activity,
                    com.galrario.features.sleepGoal.SleepGoalActivity::class.java
                )
                intent.putExtra(
                    "is_started_from_menu",
                    isDemoDeviceSelected
                )
                activity.startActivity(intent)
            }
        }
    }

    companion object {
        const val DEMO_CLINICIAN = 0
        const val DEMO_LANDING = 1
        const val USER_JOURNEY = 2
        const val SLEEP_GOAL = 3
    }
}
