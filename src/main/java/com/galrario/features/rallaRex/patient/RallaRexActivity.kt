/*
 * Shows the patient connection screen backed by RallaRexViewModel. Each model change is cast to
 * RallaRexState and rendered. showProgress shows the progress bar, and every render hides it
 * again.
 */
package com.galrario.features.rallaRex.patient

import android.view.View
import app.databinding.RallaRexBinding
import rallarex.BaseRallaRexActivity
import app.rallarex.RallaRexState

class RallaRexActivity : BaseRallaRexActivity() {

    override val viewModelClass = RallaRexViewModel::class

    /**
     * Only RallaRexState is expected; any other model type makes the cast throw ClassCastException.
     */
    override fun onModelChanged(changedModel: Any) {
        changedModel as RallaRexState

        render(changedModel)
    }

    /**
     * Used as the step name for this screen.
     */
    override val stepName: String = "therapy_off_step"

    override fun render(result: RallaRexState) {
        // The base rendering runs first, and the progress bar is hidden afterwards.
        super.render(result)
        getBinding<RallaRexBinding>().progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        getBinding<RallaRexBinding>().progressBar.visibility = View.VISIBLE
    }

}
