package com.galrario.features.sleep.peldeRo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.NavigationAction
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: the guided tour (menu's "Guided tour", NavigationAction()) opens on its welcome step and moves on. */
@RunWith(RobolectricTestRunner::class)
class PeldeRoActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun tourStartsAndMovesToTheNextStep() {
        SignedInPatient.signIn("tour.patient@example.com")
        SleepTab.syncUserAndNights()

        val activity = SleepTab.open<PeldeRoActivity>(NavigationAction())
        val welcome = activity.getString(2131886176)
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(welcome) }
        clickText(activity.window.decorView, activity.getString(2131886092))
        val home = activity.getString(2131886348)
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(home) }
    }

    private fun clickText(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is TextView && view.text.toString() == text) return view.performClick()
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickText(view.getChildAt(i), text)) return true
        return false
    }
}
