package app.base

import app.list.FailureResult
import app.list.ActionResult
import app.list.ModelUpdateResult
import app.list.SuccessResult
import app.navigation.AchievementNavigation
import app.navigation.FragmentAttacher
import timber.log.Timber

class ActionResultHandler(private val activity: BaseActivity) : Function1<ActionResult, Unit> {
    override fun invoke(result: ActionResult) {
        if (result is SuccessResult) {
            // a success without a model shows the empty state
            result.model?.let { activity.renderModel(it) } ?: activity.renderEmpty()
        } else if (result is FailureResult) {
            activity.renderError(result.error)
        } else if (result is ModelUpdateResult) {
            // A model update is assumed to carry a model, otherwise the call throws.
            activity.updateModel(result.model!!)
        }
    }
}

class NavigationEventHandler(private val activity: BaseActivity) : Function1<FragmentAttacher, Unit> {
    override fun invoke(goto: FragmentAttacher) {
        if(goto is AchievementNavigation){
            // Only achievement navigation is logged, together with the current navigation state.
            Timber.i("ACH BaseActivity Navigation LiveData event ${goto::class.java} goTo ${activity::class.java}, ${activity.viewModel.navigationState}")
        }
        goto.attachTo(activity)
    }
}
