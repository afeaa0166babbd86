package com.galrario.features.soltaVio

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.connection.PermissionStep
import app.sleep.cyroren.AlertType
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.standin.PhoneWithRemote

/**
 * A patient whose remote is paired taps "Sync now" on the Sleep tab; with Bluetooth off, the connection check
 * runs first and opens the check screen (SimpleNavigation(9)), where Bluetooth is among the signals not ready. Before the
 * remote is paired, the day's sync button says that the sleep remote is not found.
 */
@RunWith(RobolectricTestRunner::class)
// The patient's phone has the BLE remote: its own sandbox for the remote SDK's process-wide state.
@Config(application = PhoneWithRemote::class, instrumentedPackages = ["remote.standin", "com.galrario.features.soltaVio.sandbox"])
class SoltaVioActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = PhoneWithRemote.startBackend()
        @AfterClass @JvmStatic fun stop() = PhoneWithRemote.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() {
        SleepTab.close()
        StartToMain.close()
    }

    @Test
    fun syncNowWithBluetoothOffOpensTheConnectionCheck() {
        val app = SleepTab.app
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter)
        adapter.setEnabled(true)
        for ((id, type) in listOf("tos-1" to 0, "pp-1" to 1))
            server.publish("service-agreements", JSONObject().put("id", id).put("version", 1.0).put("type", type))
        SignedInPatient.signIn("ready.patient@example.com", SleepTab.connectedPatient().put("lastName", "Lee"))
        val main = StartToMain.open(true)
        // Before the remote is paired on this phone, the shown day asks to sync it (the day's remote data is missing); the
        // patient taps "Sync Inspire device" and is told that the sleep remote is not found (showUnpaired).
        val sync = app.getString(R.string.sync_inspire_device)
        SleepTab.frameUntil({ SleepTab.shown(main).toString() }) { SleepTab.roots(main).any { SleepTab.tapText(it) { t -> t == sync } } }
        val notFound = app.getString(R.string.view_model_action_task)
        SleepTab.frameUntil({ SleepTab.shown(main).toString() }) { SleepTab.roots(main).size > 1 && SleepTab.shown(main).contains(notFound) }
        SleepTab.tapText(SleepTab.roots(main).first()) { it == app.getString(R.string.delayed_dialog_coroutine_negative_text) }
        // The patient's remote is paired on this phone (as the pairing screen pairs it).
        PhoneWithRemote.pairRemote(app)

        // Bluetooth goes off; on the Sleep tab the patient taps the day's "Sync Inspire device" (with the remote paired, the
        // selected day reads "Uploading data" and offers the sync only after a failed manual sync, so the test hands the
        // tab's view model what the day's button hands it), then "Sync now" in the dialog.
        adapter.setEnabled(false)
        main.findSleepFragment()!!.createViewModel().showResult(AlertType.NEW_INSPIRE_DATA_UNAVAILABLE)
        val confirm = app.getString(R.string.common_sync_now)
        SleepTab.frameUntil({ SleepTab.shown(main).toString() }) {
            SleepTab.roots(main).size > 1 && SleepTab.tapText(SleepTab.roots(main).first()) { it == confirm }
        }

        var next: Intent? = null
        // The check screen opens (the tab's load may have opened the night's sleep log before it).
        idleUntil(describe = { SleepTab.shown(main).toString() }) {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == SoltaVioActivity::class.java.name }?.also { next = it } != null
        }
        val check = SleepTab.build(SoltaVioActivity::class.java, next)
        val viewModel = check.viewModel as SoltaVioViewModel
        idleUntil(describe = { "${viewModel.signalStates}" }) { viewModel.signalStates?.any { it.type == PermissionStep.BluetoothEnabled } == true }
        assertFalse(viewModel.signalStates!!.single { it.type == PermissionStep.BluetoothEnabled }.signalAvailable)
        // The screen says that signals are missing.
        val missing = app.getString(R.string.feature_flags_3)
        SleepTab.frameUntil(describe = { texts(check).toString() }) { texts(check).contains(missing) }
        // The signals are rows one under another, each within the screen (not side by side past its edge).
        val list = (check.binding as app.databinding.LoadingScreenBinding).recyclerView
        SleepTab.frameUntil(describe = { "${list.childCount} of ${viewModel.signalStates!!.size} rows shown" }) { list.childCount == viewModel.signalStates!!.size }
        val width = check.window.decorView.width
        assertTrue((0 until list.childCount).map { list.getChildAt(it) }.all { IntArray(2).also(it::getLocationOnScreen)[0].let { x -> x >= 0 && x + it.width <= width } })

        // Bluetooth comes on: the Bluetooth row turns ready (its title, no longer "Bluetooth is off").
        adapter.setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        val (ready, off) = PermissionStep.BluetoothEnabled.run { app.getString(titleResId) to app.getString(messageResId) }
        SleepTab.frameUntil(describe = { texts(check).toString() }) { texts(check).contains(ready) && !texts(check).contains(off) }
    }
}
