package com.galrario.features.velteNia

import android.view.View
import app.databinding.VelteNiaBinding
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.main.MainActivity
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The patient opens the app on the Sleep tab (last night, downloaded at sign-in with its sleep survey), taps
 * "log sleep" on the night's card, answers "well rested" and saves; the backend stores the answer and the log closes.
 * Saving before choosing asks for a feeling; the reasons show only once "tired" is chosen, and two of them are stored.
 */
@RunWith(RobolectricTestRunner::class)
class VelteNiaActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    /** The last two nights (the tab shows last night; before 4 am the night before), each with its survey id. */
    private val nights = (1L..2L).map { LocalDate.now().minusDays(it) }

    @Test
    fun wellRestedIsStored() {
        val (main, userId) = connectedPatient("log.patient@example.com")
        logWellRested(main, userId)
    }

    /** The same for a patient with the mat alone: the night's survey comes with the mat's night. */
    @Test
    fun matNightIsLogged() {
        lateinit var userId: String
        val main = SignedInPatient.openMain("mat.log@example.com", SleepTab.matOnlyPatient()) { id ->
            userId = id
            nights.forEach { server.addUserData(id, "cyroren-sleep-summaries", SleepTab.matNight(it).put("sleepSurvey", survey(id, it))) }
        }
        logWellRested(main, userId)
    }

    /** Save before choosing shows the message; "tired" lists the reasons, two picked are stored (flags 1 + 4) and the log closes. */
    @Test
    fun tiredWithTwoReasonsIsStored() {
        val (main, userId) = connectedPatient("tired.log@example.com")
        val (activity, night) = openLog(main)
        val binding = activity.binding as VelteNiaBinding
        binding.primaryButton.performClick() // save, nothing chosen
        idleUntil(describe = { texts(activity).toString() }) { binding.label2.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.sleep_log_mood_not_selected), binding.label2.text.toString())
        binding.prevButton.performClick() // tired
        SleepTab.frameUntil({ texts(activity).toString() }) { binding.recyclerView.childCount == 4 }
        assertTrue(texts(activity).contains(activity.getString(R.string.sleep_cards_why_feel_not_restful)))
        binding.recyclerView.getChildAt(0).performClick() // I could not fall asleep
        binding.recyclerView.getChildAt(2).performClick() // Inspire woke me up
        binding.primaryButton.performClick()
        idleUntil(describe = { "" + server.userDocument(userId, "sleep-surveys", "survey-$night") }) {
            server.userDocument(userId, "sleep-surveys", "survey-$night")?.let { it.optInt("feeling") == 2 && it.optInt("reason") == 5 } == true
        }
        idleUntil(describe = { "the sleep log stays open" }) { activity.isFinishing }
    }

    /** A patient with a paired remote whose last two nights each have their survey, signed in up to the main screen; and the user id. */
    private fun connectedPatient(email: String): Pair<MainActivity, String> {
        lateinit var userId: String
        val main = SignedInPatient.openMain(email, SleepTab.connectedPatient().put("lastName", "Lee")) { id ->
            userId = id
            nights.forEach { server.addUserData(id, "sleep-sessions", SleepTab.night(it, "07:00:00", survey(id, it))) }
        }
        return main to userId
    }

    /** The night's sleep survey, not answered yet. */
    private fun survey(userId: String, night: LocalDate) =
        server.addUserData(userId, "sleep-surveys", JSONObject().put("id", "survey-$night").put("feeling", -1000))

    /** The patient taps "log sleep" on the shown night's card, answers "well rested" and saves. */
    private fun logWellRested(main: MainActivity, userId: String) {
        val (activity, night) = openLog(main)
        val binding = activity.binding as VelteNiaBinding
        binding.nextButton.performClick() // well rested
        binding.primaryButton.performClick() // save
        idleUntil(describe = { "" + server.userDocument(userId, "sleep-surveys", "survey-$night") }) {
            server.userDocument(userId, "sleep-surveys", "survey-$night")?.optInt("feeling") == 0
        }
        idleUntil(describe = { "the sleep log stays open" }) { activity.isFinishing }
    }

    /**
     * The patient taps "log sleep" on the shown night's card; while the night loads (held on the app's disk thread) the
     * reasons do not show. The sleep log once its content shows, and its night.
     */
    private fun openLog(main: MainActivity): Pair<VelteNiaActivity, LocalDate> {
        val log = SleepTab.logSleep(main)
        val loading = CountDownLatch(1)
        SleepTab.app.appComponent.appExecutorsProvider.get().diskIO.execute { loading.await(30, TimeUnit.SECONDS) }
        val activity = SleepTab.build(VelteNiaActivity::class.java, log)
        assertFalse(texts(activity).toString(), (activity.binding as VelteNiaBinding).run { label1.isShown || recyclerView.isShown })
        loading.countDown()
        idleUntil(describe = { texts(activity).toString() }) { (activity.binding as VelteNiaBinding).contentGroup.visibility == View.VISIBLE }
        return activity to log.getSerializableExtra("date_extra") as LocalDate
    }
}
