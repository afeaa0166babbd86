/*
 * Screen that binds its view model to the layout and opens OpenUrl requests in a Custom Tab. Any
 * other Outcome passed to handleRequest is ignored.
 */
package com.galrario.features.sleep.updateAppSettings

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.databinding.UpdateAppSettingsBinding
import com.galrario.R
import kotlin.reflect.KClass
import app.list.Outcome
import app.list.OpenUrl

class UpdateAppSettingsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override val layoutResId: Int get() = R.layout.activity_update_app_settings

    override val viewModelClass: KClass<out BaseViewModel> get() = UpdateAppSettingsViewModel::class

    /**
     * A null screen name gives this screen no name.
     */
    override val screenName: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as UpdateAppSettingsBinding).setViewModel(viewModel as UpdateAppSettingsViewModel)
    }

    override fun handleRequest(requestModel: Outcome) {
        when (requestModel) {
            is OpenUrl -> {
                val builder = CustomTabsIntent.Builder()
                    .build()

                // The URL string goes through Uri.parse as is, and the tab opens on top of this
                // activity.
                builder.launchUrl(this, Uri.parse(requestModel.url))
            }
        }
    }

}
