package app.navigation

import androidx.fragment.app.FragmentActivity
import app.ble.essSurveyIntent
import app.ble.vciSurveyIntent
import app.survey2.SurveyType2
import timber.log.Timber

/**
 * Navigation for the VCI and ESS survey screens.
 *
 * @property surveyType Which survey screen to launch (see [SurveyType2]).
 */
class SurveyNavigation(private val surveyType: SurveyType2) : FragmentAttacher() {

    override fun attachTo(activity: FragmentActivity) {
        // Ordinal 0 only logs, and any ordinal above 2 does nothing, so neither starts a screen.
        when (surveyType.ordinal) {
            0 -> {
                Timber.d("No longer in need!")
            }
            1 -> {
                activity.startActivity(vciSurveyIntent(activity))
            }
            2 -> {
                activity.startActivity(essSurveyIntent(activity))
            }
        }
    }
}
