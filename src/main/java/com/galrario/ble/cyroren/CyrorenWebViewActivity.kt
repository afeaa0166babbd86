/*
 * Hosts the web-based device setup screen. onContentBound reads the setup page and device id from
 * the launching intent and asks the view model to load a session. Each result the view model
 * publishes is rebound to the layout; once it carries a url and both tokens and is no longer
 * loading, a CyrorenFragment is swapped into the container, with the view model intercepting its
 * URL changes. Back and up both track a close event and finish, and every url seen is written to
 * the production log.
 */
package com.galrario.ble.cyroren

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import com.cyroren.library.webble.CyrorenFragment
import app.databinding.CyrorenWebViewBinding
import app.list.ObservableModel
import app.ui.AppUtils.isAndroid13OrLater
import javax.inject.Inject
import kotlin.reflect.KClass
import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2
import navigation.IntentExtras
import app.cyroren.sdk.CloseIntentListener
import app.cyroren.sdk.DeviceSetupPage
import app.cyroren.sdk.CyrorenNotificationHandler
import app.cyroren.sdk.CyrorenWebViewUiItem

class CyrorenWebViewActivity : BaseActivity() {

    companion object {
        private const val unset = 0
    }

    @Inject
    lateinit var productionLogger: ProductionLogger2

    /**
     * Read through getViewModel on each access rather than kept in a field.
     */
    private val cyrorenViewModel: CyrorenWebViewViewModel
        get() = getViewModel<CyrorenWebViewViewModel>()

    override fun onContentBound() {
        // From Android 13 the page is read through the IntentExtras helper, and earlier versions
        // use the untyped getSerializable with the raw key. A missing extra or one of another type
        // gives null, which makes loadCyrorenSession return without loading anything.
        val cyrorenDeviceSetupPage =
            intent.extras?.run {
                if (isAndroid13OrLater()) {
                    IntentExtras.getCyrorenWebviewAction(this) as? DeviceSetupPage
                } else {
                    getSerializable("extra_cyroren_webview_action_key") as? DeviceSetupPage
                }
            }
        // A missing device id is passed on as an empty string instead of null.
        val deviceId = intent.getStringExtra("extra_cyroren_device_id") ?: ""
        cyrorenViewModel.loadCyrorenSession(cyrorenDeviceSetupPage, deviceId)
    }

    override val layoutResId: Int get() = R.layout.activity_cyroren_web_view
    override val viewModelClass: KClass<out BaseViewModel> get() = CyrorenWebViewViewModel::class
    override val screenName: String? get() = "my_devices_cyroren_webview"

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        closeBleActivity()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the back path, so both ways out record the same close event.
        onBackPressed()
        return true
    }

    private fun closeBleActivity() {
        viewModel.trackEvent("Interaction", "Button Press", "Close", null)
        finish()
    }

    override fun onResult(result: ObservableModel) {
        // Only CyrorenWebViewUiItem results are expected; any other ObservableModel throws
        // ClassCastException here.
        val cyrorenWebViewUiItem = result as CyrorenWebViewUiItem
        super.onResult(cyrorenWebViewUiItem)
        val binding = binding as CyrorenWebViewBinding
        binding.setState(cyrorenWebViewUiItem)
        binding.setHandler(cyrorenViewModel)

        // The csrf token must be present, yet only the url and access token are given to the
        // fragment. The view model adds the csrf token itself when it intercepts a load.
        if (!cyrorenWebViewUiItem.url.get().isNullOrEmpty() &&
                !cyrorenWebViewUiItem.accessToken.isNullOrEmpty() &&
                !cyrorenWebViewUiItem.csrfToken.isNullOrEmpty() &&
                cyrorenWebViewUiItem.isLoading.get() != true
        ) {
            cyrorenWebViewUiItem.let {
                val fragment =
                        CyrorenFragment.newInstance(
                                cyrorenWebViewUiItem.url.get() ?: "",
                                cyrorenWebViewUiItem.accessToken ?: ""
                        )

                fragment.let {
                    // Replace, not add, so each qualifying result swaps out the previous fragment
                    // instead of stacking another. Allowing state loss keeps a result that arrives
                    // after onSaveInstanceState from throwing.
                    supportFragmentManager.beginTransaction().run {
                        replace(R.id.container, fragment)
                        commitAllowingStateLoss()
                    }
                }
                fragment.setCloseIntentListener(CloseIntentListener(this))
                // Every URL change in the fragment goes to the view model's invoke, which performs
                // the load itself.
                fragment.setUrlInterceptor(cyrorenViewModel::invoke)
                fragment.setNotificationListener(CyrorenNotificationHandler(this))
            }
        }

        // Logged for every result that has a url, even when no fragment was created.
        cyrorenWebViewUiItem.url.get()?.let { addUrlToNorviVia(it) }
    }

    private fun addUrlToNorviVia(url: String) {
        productionLogger.log(url, category = LogCategory.Core)
    }
}
