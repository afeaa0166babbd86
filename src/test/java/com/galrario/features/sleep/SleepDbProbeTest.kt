package com.galrario.features.sleep

import app.sleep.SleepState
import app.sleep.mapper.SleepSessionMapper
import com.galrario.data.remote.models.sleep.SleepSessionResponse
import com.galrario.data.remote.models.sleep.SleepSurveyResponse
import com.galrario.data.remote.models.sleep.SleepTherapiesResponse
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TEMPORARY probe (to be removed): the steps of SleepSessionRepository.saveSessionRecord, each reported. */
@RunWith(RobolectricTestRunner::class)
class SleepDbProbeTest {
    @Test
    fun probe() {
        val r = SleepSessionResponse("2026-12-13T00:00:00Z", "07:00:00", 90f, "07:00:00", 1.5f, 3, 2, null, null, null, "00:30:00", "00:15:00",
            SleepSurveyResponse("s1", SleepState.Unknown, null), listOf(SleepTherapiesResponse("2026-12-12T23:00:00Z", "2026-12-13T06:30:00Z")), listOf(), null)
        val h = SleepSessionMapper().map(r)
        val db = SleepTab.app.appComponent.createGalraRioDb()
        val date = h.sleepSessionRecord.displayDate
        fun step(name: String, f: suspend () -> Any?) = try { println("PROBE $name -> " + runBlocking { f() }) } catch (e: Throwable) { println("PROBE $name FAILED"); e.printStackTrace(System.out) }
        step("session") { db.sleepSessionDao().insertSession(h.sleepSessionRecord) }
        step("pauseDel") { db.sleepPauseDao().deletePausesByDate(date) }
        step("pauseIns") { db.sleepPauseDao().insertPauses(h.listSleepPauseRecord) }
        step("therDel") { db.sleepTherapyDao().deleteTherapyByDate(date) }
        step("therIns") { db.sleepTherapyDao().insertTherapies(h.listSleepTherapyRecord) }
        step("survey") { db.sleepSurveyDao().saveSurvey(h.sleepSurveyRecord!!) }
        step("find") { db.sleepSurveyDao().findBySleepDate(date) }
        step("repoFind") { SleepTab.app.appComponent.createReportService().getSurveyForDate(java.time.LocalDate.parse(date)) }
    }
}
