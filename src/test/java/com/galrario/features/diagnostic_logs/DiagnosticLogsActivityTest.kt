/*
 * Two tests write log files for today, then reach the diagnostics screen from the sign-in screen
 * and send the logs under a clinic code. Each test writes its lines through the app's
 * prefsProvider. It then opens the sign-in screen as the landing screen does, taps the diagnostics
 * button, fills in the code, presses the primary button and waits until the shared backend records
 * a submission. The first test checks the submission's supportID and that its first clientLogs
 * entry contains the app log line. The second test writes only the app log and picks out its own
 * submission by code.
 */
package com.galrario.features.diagnostic_logs

import androidx.fragment.app.FragmentActivity
import app.databinding.DiagnosticLogsBindingBase
import app.mfa.dialogs.SignInFragment
import app.navigation.SignInNavigation
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.signInFlow.SignInActivity
import java.time.LocalDate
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

/** From the sign-in screen's diagnostics button, a clinic code with "csm" uploads today's log file. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticLogsActivityTest {
    /**
     * The backend lives for the whole class, so submissions from one test are still on the server
     * when the other test runs.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun logsAreSentWithTheClinicCode() {
        // Today's app and remote-SDK log files, one entry each, as the two loggers write them.
        val files = (RuntimeEnvironment.getApplication() as InspireApp).appComponent.prefsProvider.get()
        // One "today" for both files (two reads across midnight would date them apart).
        val today = LocalDate.now()
        // Each entry is one JSON object followed by a comma and a newline. The file name takes
        // LocalDate's yyyy-MM-dd text, the same value that dates the entry.
        files.appendToFile("MobileAppLogFile_$today.txt", "{\"dateTime\": \"${today}T08:00:00Z\", \"category\": \"Core\", \"logValue\": \"app started\"},\n")
        files.appendToFile("RemoteBLESDK_$today.txt", "{\"dateTime\": \"${today}T08:00:01Z\", \"category\": \"Core\", \"logValue\": \"sdk ready\"},\n")

        // The host activity with SignInNavigation(true) records the sign-in intent, and that
        // intent builds the real sign-in screen.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SignInNavigation(true).attachTo(host)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        (signIn.activeFragment as SignInFragment).binding.diagnosticLogsButton.performClick()
        // The click only queues the start of the diagnostics activity; idling the main looper
        // makes it visible to nextStartedActivity.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(DiagnosticLogsActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()

        val binding = activity.binding as DiagnosticLogsBindingBase
        binding.inputField.setText("csm-clinic-7")
        binding.primaryButton.performClick()
        idleUntil(describe = { "logs sent; screen shows " + SignedInPatient.texts(activity) }) { server.submittedLogs().isNotEmpty() }
        // single() fails if more than one submission has been recorded on the server.
        val sent = server.submittedLogs().single()
        assertEquals("csm-clinic-7", sent.getString("supportID"))
        // Only the first clientLogs element is checked, and its logContent is matched as
        // serialized text.
        assertTrue(sent.getJSONArray("clientLogs").getJSONObject(0).getJSONArray("logContent").toString().contains("app started"))
    }

    @Test
    fun theOnlyLogFileIsSent() {
        // Right after install: only today's app log file exists.
        val files = (RuntimeEnvironment.getApplication() as InspireApp).appComponent.prefsProvider.get()
        val today = LocalDate.now()
        // Only the app log file is written here, so the submission must work with one file.
        files.appendToFile("MobileAppLogFile_$today.txt", "{\"dateTime\": \"${today}T08:00:00Z\", \"category\": \"Core\", \"logValue\": \"first start\"},\n")

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SignInNavigation(true).attachTo(host)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        (signIn.activeFragment as SignInFragment).binding.diagnosticLogsButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(DiagnosticLogsActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()

        val binding = activity.binding as DiagnosticLogsBindingBase
        binding.inputField.setText("csm-clinic-8")
        binding.primaryButton.performClick()
        // The lambda reads the server again on each call, so both the wait and the final assertion
        // see current submissions, filtered to this test's code.
        val mine = { server.submittedLogs().filter { it.getString("supportID") == "csm-clinic-8" } }
        idleUntil(describe = { "logs sent; screen shows " + SignedInPatient.texts(activity) }) { mine().isNotEmpty() }
        // single() here fails if this code was submitted more than once.
        assertTrue(mine().single().getJSONArray("clientLogs").getJSONObject(0).getJSONArray("logContent").toString().contains("first start"))
    }
}
