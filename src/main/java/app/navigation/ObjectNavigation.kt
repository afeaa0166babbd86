/*
 * Starts the device details, share consent or account set-up screen from an object payload and one
 * boolean flag. Each of the three constructors stores its payload type in the shared Serializable
 * field and fixes a mode, and attachTo casts the payload back according to that mode. The account
 * set-up path also finishes the current activity after starting the next one.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base.ResultHandler
import app.io.serial.SerializableContract
import app.screen.InspireIntent
import app.launch.ModelFactory
import com.galrario.features.account.createAccount.CompleteAccountSetUpActivity
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity
import com.galrario.features.zalnoRex.ShareConsentActivity
import java.io.Serializable

class ObjectNavigation : FragmentAttacher {
    /**
     * Holds a SerializableContract in mode 1, a String consent id in mode 2 and an InspireIntent
     * in mode 0. The casts in attachTo are valid only for the pairing set by the same constructor.
     */
    private val payload: Serializable
    private val flag: Boolean
    private val mode: Int

    constructor(payload: SerializableContract, shouldCloseDemo: Boolean) {
        this.payload = payload
        this.flag = shouldCloseDemo
        this.mode = 1
    }

    constructor(payload: InspireIntent, isRegistration: Boolean) {
        this.payload = payload
        this.flag = isRegistration
        this.mode = 0
    }

    constructor(effectiveCurrentState: Boolean, consentId: String) {
        this.flag = effectiveCurrentState
        this.payload = consentId
        this.mode = 2
    }

    override fun attachTo(activity: FragmentActivity) {
        when (this.mode) {
            1 -> {
                val intent = ModelFactory.createDeviceDetailsIntent(
                    activity,
                    payload as SerializableContract,
                    flag,
                )
                activity.startActivity(intent)
            }

            2 -> {
                // A ResultHandler host gets no consent screen, while other hosts pass the flag on
                // as is_rejected_from_clinician.
                if (activity is ResultHandler) {
                    // do nothing
                } else {
                    val intent = Intent(activity, ShareConsentActivity::class.java).apply {
                        putExtra("is_rejected_from_clinician", flag)
                        putExtra("sharing_consent_id", payload as String)
                    }
                    activity.startActivity(intent)
                }
            }

            else -> {
                // The payload is sent as its toString text. Finishing afterwards removes the
                // current screen, so pressing back does not return to it.
                val intent =
                    Intent(activity, CompleteAccountSetUpActivity::class.java).apply {
                        putExtra(
                            "user_journey",
                            payload.toString(),
                        )
                        putExtra("is_from_registration", flag)
                    }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
