/*
 * Shows the profile preview screen from the ProfileUiItem its view model publishes. Each result
 * binds the item and the view model into the layout and builds the list through one
 * ProfileEpoxyController, created on the first result and reused afterwards. Later changes to the
 * therapy-patient or journey fields rebuild that list. Both back and Up go through onBackPressed,
 * so both are tracked and navigated before the screen closes.
 */
package com.galrario.features.account.profile.preview

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import com.galrario.features.common.modelControllers.ProfileEpoxyController
import app.databinding.ProfilePreviewBinding
import app.factory.AppUtils
import app.list.ObservableModel
import app.list.ShareContent
import app.navigation.SimpleNavigation
import app.profile.ProfileUiItem
import app.util.observeField
import kotlin.reflect.KClass

class ProfileActivity : BaseActivity() {
    override val layoutResId: Int get() = R.layout.activity_profile

    override val viewModelClass: KClass<out BaseViewModel> get() = ProfileViewModel::class

    override val screenName: String? get() = "profile"

    var controller: com.galrario.features.common.modelControllers.ProfileEpoxyController? = null

    override fun onContentBound() {
        setSupportActionBar((binding as ProfilePreviewBinding).toolbar)

        window.statusBarColor = ContextCompat.getColor(this, R.color.system_bar)
        supportActionBar?.apply { AppUtils.configureActionBar(this, true, true, false) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request 787 posts a share event with the achievement message; any
        // other request or a cancelled one is handled only by the superclass.
        if (requestCode == 787 && resultCode == Activity.RESULT_OK) {
            (viewModel as ProfileViewModel).shareContentEvent.postValue(ShareContent((viewModel as ProfileViewModel).resourceProvider().getString(R.string.achievement_share_message)))
        }
    }

    override fun onBackPressed() {
        (viewModel as ProfileViewModel).trackEvent(
            "Interaction",
            "Button Press",
            "Back",
            null
        )

        (viewModel as ProfileViewModel).navigate(SimpleNavigation(3))
        // The tracking and navigation above run before the superclass call, which closes the
        // screen.
        super.onBackPressed()
    }

    /**
     * Up is routed through onBackPressed so it gets the same tracking and navigation; returning
     * true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResult(result: ObservableModel) {
        val item = result as ProfileUiItem
        (binding as ProfilePreviewBinding).setViewModel(item)

        (binding as ProfilePreviewBinding).setTitleViewModel(viewModel as ProfileViewModel)

        // The controller keeps the item it was built with, and that stays current because the view
        // model shown always posts its one profileFields object.
        if (controller == null) {
            controller = ProfileEpoxyController(this, item, viewModel as ProfileViewModel).apply {
                setDebugLoggingEnabled(false)
                // Models with duplicate IDs are filtered out rather than shown twice.
                setFilterDuplicates(true)
            }
        }

        controller?.apply {
            (binding as ProfilePreviewBinding).recyclerView.setController(this)
            (binding as ProfilePreviewBinding).recyclerView.requestModelBuild()
        }

        (binding as ProfilePreviewBinding).profile?.isTherapyPatient?.let {
            // The controller's models read these fields, so a change to either rebuilds the list
            // without a new result.
            it.observeField {
                controller?.requestModelBuild()
            }
        }

        (binding as ProfilePreviewBinding).profile?.userJourney?.let {
            it.observeField {
                controller?.requestModelBuild()
            }
        }
    }
}
