package com.galrario.features.permissions

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.TabsBindingBase
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.findDoctor.FindADoctorActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The doctor finder asks for location through the permissions screen; "no thanks" there asks whether to give up. */
@RunWith(RobolectricTestRunner::class)
class PermissionsActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * Collects text depth-first in child order; Buttons are TextViews, so their labels count, and
     * views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun declinedLocationAsksWhetherToCancel() {
        val app = RuntimeEnvironment.getApplication()
        SignedInPatient.signIn("permissions.patient@example.com")
        val finder = Robolectric.buildActivity(FindADoctorActivity::class.java,
            Intent(app, FindADoctorActivity::class.java).putExtra("is_diagnosed", true)).setup().get()
        // Creating the finder with is_diagnosed set must start the permissions screen for a
        // result; that recorded intent, with request code 2233, is reused below.
        val request = shadowOf(finder).nextStartedActivityForResult
        assertEquals(2233, request.requestCode)

        val screen = Robolectric.buildActivity(PermissionsActivity::class.java, request.intent).setup().get()
        val binding = screen.binding as TabsBindingBase
        assertEquals(app.getString(R.string.grant_location), binding.actionButton.text.toString())
        // The link is tapped only once the button turns enabled, so the screen has finished
        // loading.
        idleUntil(describe = { "the action button stays disabled" }) { binding.actionButton.isEnabled }
        binding.linkText.performClick() // no thanks

        val cancelPairing = app.getString(R.string.alert___are_you_sure_you_want_to_cancel_bluetooth_pairing)
        idleUntil(describe = { "cancel-pairing dialog shows" }) {
            // With no dialog yet the chain yields null, and comparing it to true turns that into
            // false, so polling continues.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(cancelPairing) } == true
        }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains(cancelPairing))
    }
}
