/*
 * Follows a clinic's data-sharing consent from the backend to its answer. The consent is added for
 * a signed-in user, the repository refresh pulls it, and the lookup resolves the consent id and
 * seen flag. The navigation built from them, attached to a plain host, starts the consent screen.
 * After Accept, the test polls until the acceptance shows on the backend.
 */
package com.galrario.features.zalnoRex

import androidx.fragment.app.FragmentActivity
import app.databinding.ZalnoRexBinding
import app.navigation.ObjectNavigation
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A clinic's pending data-sharing request, once synced, opens as the app prompts it; Accept answers it on the backend. */
@RunWith(RobolectricTestRunner::class)
class ShareConsentActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun clinicRequestIsAccepted() {
        val userId = SignedInPatient.signIn("share.patient@example.com")
        server.addUserData(userId, "sharing-consents", JSONObject().put("id", "sc1")
            .put("clinic", JSONObject().put("id", "c9").put("name", "Harbour Sleep Clinic")).put("doctorName", "Dr. Eva Holm")
            .put("status", 0).put("type", 2).put("isSeen", false).put("statusUpdatedDate", "2026-12-01T09:00:00Z"))
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        // The refresh runs before the lookup so that the lookup has the added consent to resolve.
        component.zalnoRexRepositoryProvider.get().refreshSharingConsents()

        // What BaseViewModel.checkZalnoRex navigates to.
        val (consentId, seen) = component.zalnoRexLookupProvider.get().resolveConsent()!!
        // A plain FragmentActivity hosts the navigation so the intent it starts can be taken from
        // its shadow and built into the consent screen.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ObjectNavigation(seen, consentId).attachTo(host)
        val activity = Robolectric.buildActivity(ShareConsentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The clinic name may sit inside a longer text, so any view whose text contains it is
        // enough.
        idleUntil(describe = { "" + SignedInPatient.texts(activity) }) { SignedInPatient.texts(activity).any { it.contains("Harbour Sleep Clinic") } }

        (activity.binding as ZalnoRexBinding).acceptButton.performClick()
        // Read through the stand-in (under its lock), as its HTTP thread writes the consent.
        idleUntil(describe = { "consent " + server.userDocument(userId, "sharing-consents", "sc1") }) {
            // One poll waits for both conditions, the stored acceptance and the closing screen,
            // whichever comes last.
            server.userDocument(userId, "sharing-consents", "sc1")?.optBoolean("isAccepted") == true && activity.isFinishing
        }
    }
}
