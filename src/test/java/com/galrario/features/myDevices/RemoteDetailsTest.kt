package com.galrario.features.myDevices

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding.ActivitySelectRemoteTypeBinding
import app.databinding.DeviceCardBinding
import app.databinding.MyDevicesBinding
import app.databinding.OrderDetailBinding
import app.upload.UploadState
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.galrario.features.sleep.SleepTab
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import java.time.LocalDate
import java.time.LocalDateTime
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import remote.standin.PhoneWithRemote
import remote.standin.PhoneWithRemote.Companion.authority
import remote.standin.PhoneWithRemote.Companion.cloud
import remote.standin.StandInRemote

/**
 * A signed-in patient pairs the BLE remote from My devices through the pairing
 * screen's own steps, uploads the remote's new logs from its details, and forgets it (with the
 * sleep data stored on the phone).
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

    private val app get() = RuntimeEnvironment.getApplication() as InspireApp
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val startedBy = mutableMapOf<Activity, Pair<Activity, Intent>>()

    @After fun closeScreens() = screens.asReversed().forEach { it.pause().stop().destroy() }

    /** The screen [from] starts next, opened with the intent it sent. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        idleUntil(describe = { "a screen started from $from" }) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get().also { startedBy[it] = from to intent!! }
    }

    /** Once [screen] has finished, it closes and its result goes back to the screen that started it, as Android does. */
    private fun returnFrom(screen: Activity) {
        idleUntil(describe = { "$screen finished" }) { screen.isFinishing }
        screens.first { it.get() === screen }.also { screens -= it }.pause().stop().destroy()
        val (parent, intent) = startedBy.getValue(screen)
        shadowOf(parent).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Taps the button showing the text [id] on [screen] (or on the dialog over it), once it shows. */
    private fun tap(screen: Activity, id: Int) {
        val text = app.getString(id)
        idleUntil(90_000, { "'$text' on ${SleepTab.shown(screen)}" }) { SleepTab.roots(screen).any { SleepTab.tapText(it) { t -> t == text } } }
    }

    private fun textsIn(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pairsUploadsAndForgetsTheRemoteFromMyDevices() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val userId = SignedInPatient.signIn("remote.patient@example.com", JSONObject().put("firstName", "Pat")
            .put("userJourney", 4).put("activeIpgRemoteType", 0))
        // The start-up sync's device check stores that this phone can pair; the SDK has the patient's
        // token from an earlier session (RefreshTokenWorker), and its certificates.
        app.appComponent.deviceCompatibilityCheckerProvider.get().checkCompatibility()
        // Last night's therapy is stored on the phone.
        server.addUserData(userId, "sleep-sessions", SleepTab.night(LocalDate.now().minusDays(1), "07:00:00"))
        SleepTab.syncUserAndNights(nights = 1)
        val controller = app.appComponent.remoteBleControllerProvider.get()
        controller.setAccessToken("token")
        idleUntil(90_000, { "SDK certificates provisioned" }) { Preferences.getInstance(app).hasProvisionedCerts }
        val remote = StandInRemote(authority).apply { eventLogs += byteArrayOf(1, 2, 3) }

        // My devices (the Menu's intent) -> Add a new device -> the Bluetooth remote (2580) -> Next,
        // then the pairing steps' own buttons: Next, Search; the remote is found, confirmed and uploads; Done.
        val menuIntent = Intent(app, MyDevicesActivity::class.java).putExtra("should_show_forget_device_confirmation", false)
        val devices = Robolectric.buildActivity(MyDevicesActivity::class.java, menuIntent).also { screens += it }.setup().get()
        val add = (devices.binding as MyDevicesBinding).addButton
        idleUntil(describe = { texts(devices).toString() }) { add.isShown }
        add.performClick()
        val select = next(devices) as BaseActivity
        idleUntil(describe = { texts(select).toString() }) { texts(select).contains(app.getString(R.string.iOS_pairing_title)) }
        (select.binding as ActivitySelectRemoteTypeBinding).remoteTypeOptions.binding.secondCheckBox.performClick()
        (select.binding as ActivitySelectRemoteTypeBinding).nextButton.performClick()
        val pairing = next(select)
        tap(pairing, R.string.next)
        tap(pairing, R.string.remote_setup_search)
        idleUntil(describe = { "pairing started: ${texts(pairing)}" }) { controller.connectionManager.connectionStatus == ConnectionStatus.PAIRING }
        remote.advertise(app)
        tap(pairing, R.string.remote_setup_send_magic_link)
        returnFrom(pairing)
        assertEquals(listOf(listOf<Byte>(1, 2, 3)), cloud.skyway.uploadedLogs.map { it.toList() })
        val user = server.userDocument(userId, "user", "me")
        assertEquals(1, user.getInt("activeIpgRemoteType"))
        assertEquals(true, user.getBoolean("hasBluetoothRemoteConnected"))
        // The remote goes out of range and comes back: it uploads its new logs on its own (My devices lists
        // a remote once an upload is stored).
        remote.eventLogs += byteArrayOf(4, 5)
        remote.disconnect()
        idleUntil(90_000, { "the remote's own upload: ${cloud.skyway.uploadedLogs.map { it.toList() }}" }) {
            controller.miscPrefs.getLastDataUpload() != LocalDateTime.MIN.toString() && PhoneWithRemote.sdkCloudIdle()
        }
        returnFrom(select)

        // The remote's card opens its details; Upload, confirmed, sends the remote's new logs.
        remote.eventLogs += byteArrayOf(6, 7)
        val remoteName = app.getString(InspireRemoteStatus.Model2580.getRemoteTypeLabel())
        SleepTab.frameUntil(describe = { texts(devices).toString() }) { texts(devices).contains(remoteName) }
        val list = (devices.binding as MyDevicesBinding).devicesList
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { remoteName in textsIn(it) }
        DataBindingUtil.getBinding<DeviceCardBinding>(card)!!.deviceCard.binding
            .run { if (primaryButton.visibility == View.VISIBLE) primaryButton else secondaryButton }.performClick()
        val details = next(devices) as DeviceDetailsActivity
        val state = (details.viewModel as DeviceDetailsViewModel).deviceStatusViewModel
        idleUntil(describe = { texts(details).toString() }) { state.serialNumber.get() == "REM123456" }
        (details.binding as OrderDetailBinding).primaryButton.performClick() // Upload data
        tap(details, R.string.device_status_upload)
        idleUntil(90_000, { "upload complete: ${texts(details)}" }) { texts(details).contains(app.getString(R.string.device_status_upload_complete_title)) }
        assertEquals(UploadState.UploadComplete, state.uploadState.get())
        // The patient sees it: the title has a height and lies within the window (a view above it that takes all the
        // remaining height leaves it 0 px high, or below the screen).
        val complete = ArrayList<View>().also {
            details.window.decorView.findViewsWithText(it, app.getString(R.string.device_status_upload_complete_title), View.FIND_VIEWS_WITH_TEXT)
        }.first { it.isShown }
        SleepTab.frameUntil({ "'Upload complete' within the window: ${complete.height} px high, at ${complete.top}" }) {
            android.graphics.Rect().let { complete.getGlobalVisibleRect(it) && it.height() == complete.height && complete.height > 0 }
        }
        assertEquals(listOf<Byte>(6, 7), cloud.skyway.uploadedLogs.last().toList().takeLast(2))

        // Forget device, confirmed, unpairs the remote, and the sleep data on the phone goes with it.
        (details.binding as OrderDetailBinding).secondaryButton.performClick()
        var confirm: AlertDialog? = null
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { confirm = it } != null }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(90_000, { "remote unpaired: ${remote.received}" }) { !controller.remoteSdk.hasPairedRemote }
        assertEquals(LocalDateTime.MIN.toString(), controller.miscPrefs.getLastDataUpload())
        val nights = app.appComponent.createReportService().sleepSessionDao
        idleUntil(describe = { "nights on the phone: ${nights.getSessionsBetween("2000-01-01", "9999-12-31")}" }) {
            nights.getSessionsBetween("2000-01-01", "9999-12-31").isEmpty()
        }
    }
}
