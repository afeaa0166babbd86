package com.galrario.features.sleep

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.di.factory.SleepDataParams
import app.navigation.FragmentAttacher
import app.sleep.cyroren.CyrorenSleepDateUiItem
import com.galrario.InspireApp
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test support for the screens the Sleep tab opens: the intent a navigation of the tab (or of the
 * screens it leads to) starts, as BaseFragment runs it (attachTo on the hosting activity), and a
 * night as the backend sends it (v1/sleep-sessions).
 */
object SleepTab {
    val app get() = RuntimeEnvironment.getApplication() as InspireApp

    /** The intent [navigation] starts from the activity that hosts the tab. */
    fun intentOf(navigation: FragmentAttacher): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        navigation.attachTo(host)
        return shadowOf(host).nextStartedActivity ?: throw AssertionError("$navigation started nothing")
    }

    /** Starts the screen [navigation] opens, with its intent. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(navigation: FragmentAttacher): T {
        val intent = intentOf(navigation)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** One night of therapy as v1/sleep-sessions returns it. */
    fun night(date: LocalDate, slept: String, survey: JSONObject? = null): JSONObject = JSONObject()
        .put("displayDate", "${date}T00:00:00Z").put("timeSlept", slept).put("goalAccomplishment", 90)
        .put("sleepGoal", "07:00:00").put("initialAmplitude", 1.5).put("initialAmplitudeLevel", 3)
        .put("initialAmplitudeLampLevel", 2).put("startDelay", "00:30:00").put("pauseTimer", "00:15:00")
        .put("sleepSurvey", survey ?: JSONObject.NULL)
        .put("therapies", JSONArray().put(JSONObject().put("start", "${date.minusDays(1)}T23:00:00Z").put("end", "${date}T06:30:00Z")))
        .put("pauses", JSONArray())

    /** The user record and the nights, synced through the app's repositories as after sign-in. */
    fun syncUserAndNights() {
        runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() }
        app.appComponent.createSessionRepo().fetchUserFromRemote()
        app.appComponent.createReportService().syncSleepData()
    }

    /** The Sleep tab's day item for [date], loaded as the tab loads its week (LoadWeekSleepData). */
    fun day(date: LocalDate): CyrorenSleepDateUiItem {
        val today = LocalDate.now()
        val week = runBlocking {
            app.appComponent.sleepSummaryLoaderProvider.get().loadSleepData(SleepDataParams(today.minusDays(60), today.minusDays(6), today))
        }
        return week.component1()!!.first.first { it.endDate == date }
    }
}
