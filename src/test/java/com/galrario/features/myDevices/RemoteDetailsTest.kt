package com.galrario.features.myDevices

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ble.PairingMode
import app.databinding.OrderDetailBinding
import app.navigation.ObjectNavigation
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.galrario.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import java.time.LocalDateTime
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import remote.standin.PhoneWithRemote
import remote.standin.PhoneWithRemote.Companion.authority
import remote.standin.PhoneWithRemote.Companion.cloud
import remote.standin.StandInRemote

/**
 * J44: a patient whose BLE remote is paired (through the app's RemoteBleController and the remote
 * stand-ins, as the pairing screen does it) opens the remote's details from My devices (the 2580
 * remote with its serial number), and forgets it: the remote is unpaired.
 */
@RunWith(RobolectricTestRunner::class)
// Its own instrumented-package list gives this class its own sandbox: the remote SDK keeps process-wide
// state (as one app process does), apart from RemoteBleControllerTest's.
@Config(application = PhoneWithRemote::class, instrumentedPackages = ["remote.standin", "com.galrario.features.myDevices.sandbox"])
class RemoteDetailsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = PhoneWithRemote.startBackend()
        @AfterClass @JvmStatic fun stop() = PhoneWithRemote.stopBackend()
    }

    /** The upload cloud's requests so far. */
    private fun uploads() = cloud.skyway.received.toList()

    @Test
    fun pairedRemoteShowsItsSerialAndIsForgotten() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        SignedInPatient.signIn("remote.patient@example.com", JSONObject().put("firstName", "Pat")
            .put("userJourney", 4).put("activeIpgRemoteType", 1))
        val controller = app.appComponent.remoteBleControllerProvider.get()
        controller.setAccessToken("token")
        idleUntil(90_000, { "SDK certificates provisioned" }) { Preferences.getInstance(app).hasProvisionedCerts }
        val remote = StandInRemote(authority).apply { eventLogs += byteArrayOf(1, 2, 3) }
        controller.setBleRemoteMode(PairingMode.PatientPairing)
        controller.connectionManager.pair()
        shadowOf(Looper.getMainLooper()).idle()
        remote.advertise(app)
        idleUntil(90_000, { "remote paired: ${remote.received}" }) { controller.remoteSdk.hasPairedRemote }
        controller.setBleRemoteMode(PairingMode.DefaultPatient)
        // Once paired, the remote uploads its new logs on its own; the manual sync waits until that
        // upload is over and its cloud session closed (else the SDK turns it down as "already syncing").
        idleUntil(90_000, { "remote's own upload over: ${uploads()}" }) {
            cloud.skyway.uploadedLogs.isNotEmpty() && PhoneWithRemote.sdkCloudIdle()
        }
        controller.startSync()
        idleUntil(90_000, { "manual upload over: ${uploads()}" }) {
            controller.miscPrefs.getLastDataUpload() != LocalDateTime.MIN.toString() && PhoneWithRemote.sdkCloudIdle()
        }
        assertEquals(2, cloud.skyway.received.count { it == ISMessageCode.REQUEST_2580_DATA_UPLOAD })

        // My devices' remote card opens the details (ObjectNavigation, as MyDevicesViewModel.onEvent).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ObjectNavigation(InspireRemoteStatus.Model2580, false).attachTo(host)
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val state = (details.viewModel as DeviceDetailsViewModel).deviceStatusViewModel
        idleUntil(describe = { texts(details).toString() }) { state.serialNumber.get() == "REM123456" }
        assertTrue(texts(details).contains(app.getString(R.string.inspire_remote_2580_name)))

        (details.binding as OrderDetailBinding).secondaryButton.performClick() // Forget device
        var confirm: AlertDialog? = null
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { confirm = it } != null }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(90_000, { "remote unpaired: ${remote.received}" }) { !controller.remoteSdk.hasPairedRemote }
        assertEquals(LocalDateTime.MIN.toString(), controller.miscPrefs.getLastDataUpload())
    }
}
