/*
 * Drives the mat order wizard from end to end against the test backend: it signs a patient in,
 * publishes the video's article and asset, then walks six screens by clicking their own buttons.
 * Each screen is built from the Intent the screen before it started, taken by next and checked for
 * its class by open. Once each screen opens, the test waits for the server's journey document to
 * report that step's number, so saved progress is checked in order from 1 to 5. The address typed
 * at step five is checked on the review screen and again in My devices' shipping details.
 */
package com.galrario.features.sleep.cyroren.selsaVia

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.ActivitySelsaViaStepTwoBinding
import app.databinding.SelsaViaStepFiveBinding
import app.databinding.SelsaViaStepFourBinding
import app.databinding.SelsaViaStepSixBinding
import app.databinding.SelsaViaStepThreeBindingBase
import app.databinding.SytaRelBinding
import app.listener.MultipleChoiceBottomSheet
import app.navigation.SelsaViaNavigation
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.main.MainActivity
import com.galrario.features.myDevices.MyDevicesActivityTest
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoActivity
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeActivity
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourActivity
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveActivity
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixActivity
import kotlinx.coroutines.runBlocking
import navigation.MainTab
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import com.galrario.features.sleep.SleepTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mat order journey as My devices opens it (SelsaViaNavigation(MY_DEVICES)), run through
 * all six steps by the screens' own buttons: video, Wi-Fi, no existing mat account, account details
 * (from the stored profile), shipping address, review; each step is saved on the server, the order
 * is placed and Main opens with "the mat order has been created"; the order's shipping details in My devices show
 * the address it was placed with.
 */
@RunWith(RobolectricTestRunner::class)
class SelsaViaTest {
    /**
     * The backend runs once for the whole class: it starts before the first test and stops after
     * the last one.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    /**
     * Polls until the shadow reports an Intent that the activity started; Robolectric's
     * nextStartedActivity takes that Intent off the queue, so each call returns the next start and
     * not one already seen.
     */
    private fun next(activity: FragmentActivity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Asserting the target class before building makes a wrong route fail here, on the class name,
     * rather than later in a cast of the built activity.
     */
    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component!!.className)
        return SleepTab.build(type, intent)
    }

    /**
     * Stays empty until the test signs in, so savedStep must not be called before that.
     */
    private var userId = ""

    /** The journey step the server holds for the patient. */
    private fun savedStep() = server.userDocument(userId, "mat-order-journey", "current")?.optInt("step", -1)

    /**
     * Walks the tree depth first: the view itself comes first, then each child's subtree in index
     * order. A view that is not a ViewGroup yields only itself.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * The field is a compound view, so the text goes to the first EditText inside it; first()
     * throws if the field holds none.
     */
    private fun type(field: View, text: String) = views(field).filterIsInstance<EditText>().first().setText(text)

    @Test
    fun theWizardRunsFromTheVideoToThePlacedOrder() {
        // These profile values come back later from the mat account document, read with optString:
        // the int sexAtBirth of 1 reads as "1", and the birth date string is unchanged.
        userId = SignedInPatient.signIn("order.patient@example.com", JSONObject().put("firstName", "Pat").put("lastName", "Lee")
            .put("userJourney", 4).put("birthDate", "1960-02-03").put("height", 180.0).put("weight", 82.0)
            .put("sexAtBirth", 1).put("unitPreference", 1))
        // Loads the signed-in user into the app's session store, which the account details step
        // reads when it fills its form.
        runBlocking { (RuntimeEnvironment.getApplication() as InspireApp).appComponent.createSessionRepo().fetchAndSaveUser() }
        // The article's content points to its asset by id, and the asset published next carries
        // the video URL that the player is waited on for.
        server.publish("articles", JSONObject().put("id", "00748613-35a9-4898-98a3-c1a6ec60039f")
            .put("articleContent", JSONArray().put(JSONObject().put("order", 0).put("asset", JSONObject().put("id", "mat-video")))))
        server.publish("assets", JSONObject().put("id", "mat-video").put("url", "https://cdn.example/mat-order.mp4"))

        // 1/6 video
        val host = SleepTab.build(FragmentActivity::class.java)
        // The host is a bare FragmentActivity, so the first step screen is read from the Intent
        // that navigation started on the host.
        SelsaViaNavigation(MainTab.MY_DEVICES).attachTo(host)
        val video = SleepTab.build(SytaRelActivity::class.java, shadowOf(host).nextStartedActivity)
        val state = (video.viewModel as SytaRelViewModel).videoState
        // Both conditions must hold: content ready alone is not enough until the player item
        // carries the published asset's URL.
        idleUntil(describe = { "ready ${state.isContentReady.get()} video ${state.exoPlayerUiItem.get()}" }) {
            state.isContentReady.get() == true && state.exoPlayerUiItem.get()?.videoUrl == "https://cdn.example/mat-order.mp4"
        }
        (video.binding as SytaRelBinding).acceptButton.performClick()

        // 2/6 Wi-Fi: "yes", next
        val shown = open(SelsaViaStepTwoActivity::class.java, next(video))
        idleUntil(describe = { "saved ${savedStep()}" }) { savedStep() == 1 } // WifiCheck
        // Turned, the screen shown before no longer follows the no-wifi flag.
        val before = shown.binding as ActivitySelsaViaStepTwoBinding
        // Recreating yields a new activity with its own binding. Clearing the old binding's state
        // and then toggling the new view model's flag checks that the old binding is not given a
        // state again.
        val wifi = SleepTab.recreate(shown)
        before.uiState = null
        // Setting true and then false fires a change whatever the flag held before.
        with((wifi.viewModel as SelsaViaStepTwoViewModel).uiState.altVisible) { set(true); set(false) }
        assertNull(before.uiState)
        with(wifi.binding as ActivitySelsaViaStepTwoBinding) {
            optionGroup.binding.secondCheckBox.performClick()
            nextButton.performClick()
        }

        // 3/6 existing mat account: "no", next
        val account = open(SelsaViaStepThreeActivity::class.java, next(wifi))
        idleUntil(describe = { "saved ${savedStep()}" }) { savedStep() == 2 } // AlternateEmail
        with(account.binding as SelsaViaStepThreeBindingBase) {
            checkBoxRadioButtons.binding.firstCheckBox.performClick()
            nextButton.performClick()
        }

        // 4/6 account details, filled from the stored profile: confirm creates the mat account
        val details = open(SelsaViaStepFourActivity::class.java, next(account))
        val form = (details.viewModel as SelsaViaStepFourViewModel).formState
        // The form fills asynchronously: the wait lasts until loading is over and the first name
        // equals the stored profile's.
        idleUntil(describe = { "saved ${savedStep()} name ${form.firstName.get()?.text?.get()}" }) {
            savedStep() == 3 && form.isLoading.get() == false && form.firstName.get()?.text?.get() == "Pat"
        }
        (details.binding as SelsaViaStepFourBinding).submitButton.performClick()

        // 5/6 shipping address: type it, pick the state from the list, next
        val shipping = open(SelsaViaStepFiveActivity::class.java, next(details))
        // The mat account document appears only after the submit on step four; the !! fails the
        // test at once if it is absent.
        val matAccount = server.userDocument(userId, "cyroren-account", "current")!!
        assertEquals(listOf("Pat", "Lee", "1960-02-03", "1"), listOf("firstName", "lastName", "birthDate", "sexAtBirth").map { matAccount.optString(it) })
        val address = (shipping.viewModel as SelsaViaStepFiveViewModel).stepFiveState
        idleUntil(describe = { "saved ${savedStep()} name ${address.firstName.get()?.text?.get()}" }) {
            savedStep() == 4 && address.firstName.get()?.text?.get() == "Pat"
        }
        with(shipping.binding as SelsaViaStepFiveBinding) {
            type(addressLine1Field, "12 Harbor Road")
            type(cityField, "Monterey")
            type(zipField, "93940")
            stateField.performClick()
            var sheet: MultipleChoiceBottomSheet? = null
            // The wait needs the sheet to be attached under its tag and its dialog to already list
            // the option, so the lookup that follows finds the row.
            idleUntil { (shipping.supportFragmentManager.findFragmentByTag("MultipleChoiceBottomSheetFragment") as? MultipleChoiceBottomSheet)
                ?.takeIf { s -> s.dialog?.window?.decorView?.let { d -> views(d).any { (it as? TextView)?.text == "Alabama" } } == true }
                ?.also { sheet = it } != null }
            // The matching TextView may not handle clicks itself, so the loop climbs its parents
            // to the nearest view that has a click listener.
            var row: View = views(sheet!!.dialog!!.window!!.decorView).first { (it as? TextView)?.text == "Alabama" }
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            sheet!!.binding.subtitleText.performClick()
            // The pick counts only once the view model's state field reads it, before the next
            // button is pressed.
            idleUntil { address.state.get()?.text?.get() == "Alabama" }
            nextButton.performClick()
        }

        // 6/6 review shows the address; confirm places the order, saves the journey as finished and opens Main
        val review = open(SelsaViaStepSixActivity::class.java, next(shipping))
        // The collected texts serve as the failure message, so a missing part shows what the
        // screen did show.
        assertTrue(texts(review).toString(), texts(review).containsAll(listOf("Pat", "Lee", "12 Harbor Road", "Monterey", "93940")))
        (review.binding as SelsaViaStepSixBinding).actionButton.performClick()
        // Confirming starts Main, and the boolean extra tells it that the order was just created;
        // the review screen finishes itself.
        val main = next(review)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("cyroren_mat_order_has_been_created", false))
        assertTrue(review.isFinishing)
        assertEquals(5, savedStep()) // Finished

        // My devices shows the placed order; its shipping details show the address it was placed with.
        server.publish("available-integrations", JSONObject().put("id", "mat").put("integrations", 2))
        val shippingDetails = MyDevicesActivityTest.openShippingDetails()
        // All texts are joined into one string, so each part of the address counts when it appears
        // in any view, including a view that holds several parts.
        idleUntil(describe = { texts(shippingDetails).toString() }) { texts(shippingDetails).joinToString().let { t -> listOf("12 Harbor Road", "Monterey", "93940").all { it in t } } }
    }
}
