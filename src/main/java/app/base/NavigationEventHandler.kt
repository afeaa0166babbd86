/*
 * Two activity-bound callbacks route results and navigation to a BaseActivity. ActionResultHandler
 * sends a success result to onResult, a failure to showError, and a model holder to onLoading or
 * onViewReady; other results are ignored. NavigationEventHandler lets each FragmentAttacher attach
 * itself to the activity.
 */
package app.base

import app.list.FailureResult
import app.list.ActionResult
import app.list.ViewModelHolder
import app.list.SuccessResult
import app.navigation.AchievementNavigation
import app.navigation.FragmentAttacher
import timber.log.Timber

class ActionResultHandler(private val activity: BaseActivity) : Function1<ActionResult, Unit> {
    override fun invoke(result: ActionResult) {
        if (result is SuccessResult) {
            activity.onResult(result.result)
        } else if (result is FailureResult) {
            activity.showError(result.error)
        } else if (result is ViewModelHolder) {
            // A holder without a model marks the loading state.
            result.model?.let { activity.onLoading(it) } ?: activity.onViewReady()
        }
    }
}

class NavigationEventHandler(private val activity: BaseActivity) : Function1<FragmentAttacher, Unit> {
    override fun invoke(goto: FragmentAttacher) {
        if(goto is AchievementNavigation){
            // Only achievement navigations are logged, together with the current liveNavigation
            // value.
            Timber.i("ACH BaseActivity Navigation LiveData event ${goto::class.java} goTo ${activity::class.java}, ${activity.viewModel.liveNavigation.value}")
        }
        goto.attachTo(activity)
    }
}
