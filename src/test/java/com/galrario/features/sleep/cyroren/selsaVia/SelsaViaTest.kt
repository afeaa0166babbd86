package com.galrario.features.sleep.cyroren.selsaVia

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.databinding.SytaRelBinding
import app.navigation.SelsaViaNavigation
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoActivity
import navigation.MainTab
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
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

/**
 * J46: the mat order journey as My devices opens it (SelsaViaNavigation(MY_DEVICES)): the video
 * step loads the order video, accepting the offer opens the Wi-Fi step, which is saved on the
 * server so the journey can be resumed.
 */
@RunWith(RobolectricTestRunner::class)
class SelsaViaTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    private fun next(activity: FragmentActivity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The journey step the server holds for the signed-in patient. */
    private fun savedStep(): Int? {
        val token = (RuntimeEnvironment.getApplication() as InspireApp).appComponent.authPrefsProvider.get().accessToken
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/v3.4.0/api/patientapp/v1/cyroren/mat/order-journey")
            .header("Authorization", "Bearer $token").build()).execute().use {
            return if (it.code == 200) JSONObject(it.body!!.string()).optInt("step", -1) else null
        }
    }

    @Test
    fun acceptingTheOfferOpensTheWifiStepWhichIsSaved() {
        SignedInPatient.signIn("order.patient@example.com", JSONObject().put("firstName", "Pat").put("userJourney", 4))
        server.publish("articles", JSONObject().put("id", "00748613-35a9-4898-98a3-c1a6ec60039f")
            .put("articleContent", JSONArray().put(JSONObject().put("order", 0).put("asset", JSONObject().put("id", "mat-video")))))
        server.publish("assets", JSONObject().put("id", "mat-video").put("url", "https://cdn.example/mat-order.mp4"))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SelsaViaNavigation(MainTab.MY_DEVICES).attachTo(host)
        val video = Robolectric.buildActivity(SytaRelActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val state = (video.viewModel as SytaRelViewModel).videoState
        idleUntil(describe = { "ready ${state.isContentReady.get()} video ${state.exoPlayerUiItem.get()}" }) {
            state.isContentReady.get() == true && state.exoPlayerUiItem.get()?.videoUrl == "https://cdn.example/mat-order.mp4"
        }

        (video.binding as SytaRelBinding).acceptButton.performClick()
        val wifi = next(video)
        assertEquals(SelsaViaStepTwoActivity::class.java.name, wifi.component!!.className)
        Robolectric.buildActivity(SelsaViaStepTwoActivity::class.java, wifi).setup()
        idleUntil(describe = { "saved ${savedStep()}" }) { savedStep() == 1 } // WifiCheck
    }
}
