package com.galrario.features.sleep.peldeRo

import account.profile.AccountFragment
import android.view.View
import app.databinding.MainNavigationBinding
import app.peldero.PeldeRoStepType
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import com.galrario.features.sleep.SleepTab.shown
import com.galrario.features.velteNia.VelteNiaActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The guided tour, opened from the menu's "Guided tour" row of a patient who came in through the launcher,
 * shows every step of its workflow in a bubble that reads as words (not the strings' own names), and its last
 * button leads back to the app.
 */
@RunWith(RobolectricTestRunner::class)
class PeldeRoActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() {
        SleepTab.close()
        StartToMain.close()
    }

    @Test
    fun tourFromTheMenuShowsEveryStepInWords() {
        val main = SignedInPatient.openMain("tour.patient@example.com", SleepTab.matPatient())
        StartToMain.tapTab(main, 3)
        // The patient scrolls the menu down to its "Guided tour" row.
        val menu = (main.findFragmentByPosition(3) as AccountFragment).binding.rvAccountActions
        val rows = ArrayList<View>()
        idleUntil(describe = { "no guided tour row" }) {
            menu.scrollBy(0, 100)
            main.window.decorView.findViewsWithText(rows, main.getString(R.string.guided_tour), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            rows.isNotEmpty()
        }
        rows[0].performClick()
        val tour = SleepTab.build(PeldeRoActivity::class.java, shadowOf(main).nextStartedActivity)
        val binding = tour.binding as MainNavigationBinding

        // The week under the tour asks once for a log of the shown night: the patient closes it and goes on.
        fun leftTour(): Boolean {
            val next = shadowOf(tour).peekNextStartedActivity() ?: return false
            if (next.component?.className != VelteNiaActivity::class.java.name) return true
            shadowOf(tour).nextStartedActivity
            return false
        }
        val seen = mutableListOf<PeldeRoStepType>()
        while (!leftTour()) {
            // The step's bubble shows its title, text and button (posted a moment after the step is set).
            val step = binding.navigationState!!.peldeRoStepUiItem
            val words = listOf(step.titleResId, step.descriptionResId, step.buttonTextResId).map { tour.getString(it) }
            SleepTab.frameUntil({ "step ${step.step}: " + shown(tour) }) { shown(tour).containsAll(words) }
            listOf(step.titleResId, step.descriptionResId, step.buttonTextResId).zip(words).forEach { (id, text) ->
                val name = tour.resources.getResourceEntryName(id).split('_').toSet()
                assertFalse("step ${step.step} shows its string's name: '$text'", text.split(' ').let { w -> w.size > 1 && w.all { it.lowercase() in name } })
            }
            assertTrue("step ${step.step} text is no sentence: '${words[1]}'", words[1].trimEnd().last() in ".?!")
            seen += step.step
            assertTrue("no button '${words[2]}' on step ${step.step}", SleepTab.roots(tour).any { SleepTab.tapText(it) { t -> t == words[2] } })
            SleepTab.frameUntil({ "after step ${step.step}: " + shown(tour) }) {
                binding.navigationState!!.peldeRoStepUiItem !== step || leftTour()
            }
        }
        val viewModel = tour.viewModel as PeldeRoViewModel
        assertEquals(viewModel.workflow.stepMap().keys.toList(), seen)
    }
}
