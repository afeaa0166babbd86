/*
 * Publishes two agreements of different types, signs in, and refreshes them through the repository
 * taken from the app's component before opening the documentation screen. The test then waits for
 * a string among the screen's texts, taps the title, and checks that a view intent for the manuals
 * address was started.
 */
package com.galrario.features.inspireDocumentation

import android.content.Intent
import app.databinding.InspireDocumentationBinding
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The documentation screen (as the Menu tab opens it) lists the stored agreement documents and links to the manuals site. */
@RunWith(RobolectricTestRunner::class)
class InspireDocumentationActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun documentsAndManualsLink() {
        server.publish("service-agreements", JSONObject("""{"id":"tos-1","version":1.0,"type":0,"text":"Terms"}"""))
        server.publish("service-agreements", JSONObject("""{"id":"pp-1","version":1.0,"type":1,"text":"Privacy"}"""))
        SignedInPatient.signIn("docs.patient@example.com")
        val app = RuntimeEnvironment.getApplication() as InspireApp
        // runBlocking waits until the suspend refresh has returned, so the documents are stored
        // before the screen opens.
        runBlocking { app.appComponent.serviceAgreementRepositoryProvider.get().refreshServiceAgreements(null, false) }

        val activity = Robolectric.buildActivity(InspireDocumentationActivity::class.java, Intent(app, InspireDocumentationActivity::class.java)).setup().get()
        // The string is looked up by its raw resource number, and the wait compares the shown
        // texts against it.
        val documents = app.getString(2131887378)
        // If the text never appears, the message reports the list's size, child count, adapter
        // count and the view model's list size.
        idleUntil(describe = { "" + SignedInPatient.texts(activity) + (activity.binding as InspireDocumentationBinding).recyclerView.let { r -> " rv " + r.width + "x" + r.height + " children " + r.childCount + " items " + r.adapter?.itemCount } + " list=" + (activity.viewModel as InspireDocumentationViewModel).inspireDocumentation.inspireDocumentationObservable.size }) { SignedInPatient.texts(activity).contains(documents) }

        (activity.binding as InspireDocumentationBinding).titleText.performClick()
        // peek leaves the intent queued, so the next line still receives it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://manuals.vendor.example/", started.dataString)
    }
}
