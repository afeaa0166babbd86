package com.galrario.features.surveyQuestionnaire

import app.navigation.SurveyNavigation
import app.survey2.SurveyType2
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: during a clinical trial the virtual check-in card (SurveyNavigation, as the Sleep tab and MainActivity build it) opens the VCI questionnaire on its intro step. */
@RunWith(RobolectricTestRunner::class)
class VCISurveyActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun introIsShown() {
        SurveyTrial.publish(2, "vci-1", "How did you sleep last night?", listOf("Well", "Fair", "Poorly"))
        SignedInPatient.signIn("vci.patient@example.com")
        SleepTab.syncUserAndNights()

        val activity = SleepTab.open<VCISurveyActivity>(SurveyNavigation(SurveyType2.VirtualCheckIn))
        SleepTab.frameUntil(describe = { SleepTab.shown(activity).toString() }) { SleepTab.shown(activity).contains(activity.getString(R.string.clinical_trial_vci_title)) }
    }
}
