package com.galrario.features.findDoctor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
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

/** J27: a signed-in patient who allowed location opens the doctor finder (after the CPAP question) and sees the doctors nearby. */
@RunWith(RobolectricTestRunner::class)
class FindADoctorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun nearbyDoctorsAreListed() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.98; longitude = -93.27 })
        server.publish("doctors", JSONObject().put("id", "d9").put("firstName", "Omar").put("lastName", "Haddad")
            .put("prefix", "Dr.").put("clinicId", "c9").put("clinic", JSONObject().put("id", "c9").put("name", "Lakeside ENT")))
        SignedInPatient.signIn("find.patient@example.com")

        val intent = Intent(app, FindADoctorActivity::class.java).putExtra("is_diagnosed", true)
        val activity = Robolectric.buildActivity(FindADoctorActivity::class.java, intent).setup().get()
        idleUntil { SignedInPatient.texts(activity).any { it.contains("Haddad") } }
    }
}
