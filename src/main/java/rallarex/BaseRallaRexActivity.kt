package rallarex

import app.base.BaseActivity
import app.databinding.RallaRexBinding
import app.documentation.InspireDocumentationModelsLambda
import app.rallarex.RallaRexState
import com.galrario.R
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel

/**
 * The patient's remote connection screen (patient and demo flows): the view model's step is shown
 * as the list of step models, and the loading state as the progress bar.
 */
abstract class BaseRallaRexActivity : BaseActivity() {

    override val layoutResId: Int get() = R.layout.activity_patient_connection

    /** Analytics name of the screen; null skips screen tracking. */
    open val stepName: String? = null

    override val screenName: String? get() = stepName

    override fun onContentBound() {
        setSupportActionBar(getBinding<RallaRexBinding>().toolbar)
        getBinding<RallaRexBinding>().setViewModel(viewModel as BaseRallaRexViewModel)
        // A cleared step (null) leaves the screen as it is until the next one arrives.
        (viewModel as BaseRallaRexViewModel).screenState.observe(this) { state ->
            state?.let { onModelChanged(it) }
        }
    }

    open fun onModelChanged(changedModel: Any) {
        render(changedModel as RallaRexState)
    }

    /** Builds the step's list models (see FeatureFlags.addConnectionStepModel). */
    open fun render(result: RallaRexState) {
        getBinding<RallaRexBinding>().recyclerView.withModels(InspireDocumentationModelsLambda(result, this, 4))
    }

    /** A view model's showLoading arrives here. */
    override fun onViewReady() {
        showProgress()
    }

    open fun showProgress() {}
}
