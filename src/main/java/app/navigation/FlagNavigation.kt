/*
 * Opens either the demo remote screen or the registration screen, passing two boolean flags as
 * extras. The constructor used sets a mode that decides which: the one-argument constructor
 * selects the demo screen, and the two-argument one selects registration.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexActivity
import com.galrario.features.registration.RegistrationActivity

class FlagNavigation : FragmentAttacher {
    private val firstFlag: Boolean
    private val secondFlag: Boolean
    private val mode: Int

    constructor(effectiveCurrentState: Boolean) {
        // Fixed to false, so from this class the demo screen always receives is_starting_screen as
        // false.
        this.firstFlag = false
        this.secondFlag = effectiveCurrentState
        this.mode = 1
    }

    constructor(firstFlag: Boolean, secondFlag: Boolean) {
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.mode = 0
    }

    override fun attachTo(activity: FragmentActivity) {
        when (this.mode) {
            1 -> {
                val intent = Intent(activity, DemoRallaRexActivity::class.java).apply {
                    putExtra(
                        "is_starting_screen",
                        firstFlag,
                    )
                    putExtra("is_demo_device_selected", secondFlag)
                }
                // Started for a result under code 889, while registration below is started without
                // one.
                activity.startActivityForResult(
                    intent,
                    889,
                )
            }

            else -> {
                val intent = Intent(activity, RegistrationActivity::class.java).apply {
                    putExtra("IS_NO_USER", firstFlag)
                    putExtra("IS_FROM_LANDING", secondFlag)
                }
                activity.startActivity(intent)
            }
        }
    }
}
