/*
 * Hosts the notifications screen: after binding it makes the binding's toolbar the action bar with
 * an up arrow and no title, and hands the view model to the layout. Each result from the view
 * model is cast and pushed into the binding as the settings state.
 */
package com.galrario.features.account.notifications

import app.base.BaseActivity
import app.databinding.UserJourneyActivityInjector
import app.navigation.MainOrDevicesNavigation
import app.navigation.NavigationAction
import app.list.ObservableModel
import app.notifications.ui.NotificationsUiItem
import app.ui.FocusTarget
import com.galrario.R

class NotificationsActivity : BaseActivity() {

    override val viewModelClass = NotificationsViewModel::class
    override val layoutResId = R.layout.activity_notifications

    override val screenName = "notifications"


    override fun onContentBound() {
        setSupportActionBar((binding as UserJourneyActivityInjector).toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        (binding as UserJourneyActivityInjector).setViewModel(viewModel as NotificationsViewModel)
    }
    /**
     * Replaces the default back without calling super: it logs the press and navigates to the main
     * or devices destination with account focused, so the activity does not finish by itself here.
     */
    override fun onBackPressed() {
        (viewModel as NotificationsViewModel).trackEvent("Interaction", "Button Press", "Back", null)
        (viewModel as NotificationsViewModel).navigate(
            NavigationAction(
                MainOrDevicesNavigation(
                    FocusTarget.FOCUS_ACCOUNT
                )
            )
        )

    }
    override fun onResult(model: ObservableModel){
        val notificationUiModel = model as NotificationsUiItem
        (binding as UserJourneyActivityInjector).setSettingsState(notificationUiModel)

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }



}
