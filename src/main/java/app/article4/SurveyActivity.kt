package app.article4

import app.R
import app.base.BaseActivity
import app.databinding.DetailsScreenBinding
import app.list.ObservableModel
import app.ui.item.SurveyUiItem
import app.util.observeField
import com.airbnb.epoxy.EpoxyController
import com.galrario.features.common.modelControllers.SurveyStepController
import com.galrario.features.surveyQuestionnaire.SurveyViewModel
import com.galrario.util.SurveyStepLinearLayout
import com.yubico.yubikit.android.ui.CallbackRunnable

/**
 *  Base activity that hosts the steps of a survey.
 */
abstract class SurveyActivity : BaseActivity() {
    override val screenName: String? get() = null

    override val layoutResId: Int get() = R.layout.activity_survey_questionnaire

    /**
     * Does not call super, so Back never finishes the activity here; the view model steps back.
     */
    override fun onBackPressed() {
        (viewModel as SurveyViewModel).onBackPressed()
    }

    public final override fun onDestroy() {
        super.onDestroy()
        clampFontScale()
    }

    /**
     * Up navigation goes through onBackPressed so both paths behave the same; true marks the event
     * handled.
     */
    final override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Any result other than a SurveyUiItem throws ClassCastException at this cast.
     */
    final override fun onResult(result: ObservableModel) {
        val details = result as SurveyUiItem
        getBinding<DetailsScreenBinding>().setDetails(details)
        getBinding<DetailsScreenBinding>().setSummary(viewModel as ArticleView)

        // The up button follows the next flag (shown only while it is false), set on the UI thread.
        details.isNextEnabled.observeField {
            runOnUiThread(CallbackRunnable(this, details, 7))
        }

        val controller: EpoxyController = SurveyStepController(
            details,
            viewModel as ArticleView,
            (viewModel as SurveyViewModel).screenSizeSelector.isSmallScreen()
        )
        // Epoxy drops models with repeated ids within one build instead of failing.
        controller.setFilterDuplicates(true)
        getBinding<DetailsScreenBinding>().recyclerView.layoutManager = SurveyStepLinearLayout(this)
        getBinding<DetailsScreenBinding>().recyclerView.setController(controller)
        controller.requestModelBuild()

        // Each step change rebuilds the models so the list reflects the new step.
        details.currentStep.observeField {
            controller.requestModelBuild()
        }
    }
}
