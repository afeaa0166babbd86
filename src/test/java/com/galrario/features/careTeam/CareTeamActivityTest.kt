package com.galrario.features.careTeam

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

/** J29: a signed-in patient whose data a clinic receives sees that clinic among the active care teams. */
@RunWith(RobolectricTestRunner::class)
class CareTeamActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun activeCareTeamIsListed() {
        val userId = SignedInPatient.signIn("care.patient@example.com")
        server.addUserData(userId, "sharing-consents", JSONObject().put("id", "s1")
            .put("clinic", JSONObject().put("id", "c7").put("name", "Riverside Sleep Centre"))
            .put("initialSharingClinicId", "c7").put("initialSharingClinicName", "Riverside Sleep Centre")
            .put("status", 3).put("type", 0).put("isAccepted", true).put("isSeen", true))

        val activity = Robolectric.buildActivity(CareTeamActivity::class.java).setup().get()
        idleUntil { SignedInPatient.texts(activity).any { it.contains("Riverside Sleep Centre") } }
    }
}
