package com.galrario.features.soltaVio

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.connection.PermissionStep
import app.databinding.LoadingScreenBinding
import app.list.SuccessResult
import app.soltavio.SoltaVioUiItem
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J45: on a phone that is online, with Bluetooth on and its permissions granted, the connection
 * check (opened as SimpleNavigation(9) opens it) shows every signal as ready.
 */
@RunWith(RobolectricTestRunner::class)
class SoltaVioActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun everySignalIsReadyOnAConnectedPhone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        SignedInPatient.signIn("ready.patient@example.com")

        val activity = SleepTab.build(SoltaVioActivity::class.java, Intent(app, SoltaVioActivity::class.java))
        val viewModel = activity.viewModel as SoltaVioViewModel
        idleUntil(describe = { "${viewModel.signalStates}" }) { viewModel.signalStates?.size == 3 }

        assertTrue(viewModel.signalStates!!.all { it.signalAvailable })
        // The screen shows "you're all set" with the three ready signals, internet first (the list lays out its rows on a frame).
        val internet = app.getString(PermissionStep.InternetConnection.titleResId)
        SleepTab.frameUntil(describe = { texts(activity).toString() }) {
            ((viewModel.resultLiveData.value as? SuccessResult)?.result as? SoltaVioUiItem)?.showYoureAllSet == true &&
                (activity.binding as LoadingScreenBinding).recyclerView.adapter?.itemCount == 3 && texts(activity).contains(internet)
        }
    }
}
