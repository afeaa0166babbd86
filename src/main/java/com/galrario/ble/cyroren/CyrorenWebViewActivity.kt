package com.galrario.ble.cyroren

import base.BaseActivity
import com.galrario.R
import com.cyroren.library.webble.CyrorenFragment
import app.databinding.CyrorenWebViewBinding
import app.list.ObservableModel
import helpers.isAndroid13OrLater
import javax.inject.Inject
import kotlin.reflect.KClass
import app.norvivia.LogCategory
import logging.ProductionLogger
import navigation.IntentExtras
import app.cyroren.sdk.CloseIntentListener
import app.cyroren.sdk.DeviceSetupPage
import app.cyroren.sdk.CyrorenNotificationHandler
import app.cyroren.sdk.CyrorenWebViewUiItem

class CyrorenWebViewActivity : BaseActivity<CyrorenWebViewViewModel>() {

    companion object {
        private const val unset = 0
    }

    @Inject
    lateinit var productionLogger: ProductionLogger

    override fun onContentBound() {
        val cyrorenDeviceSetupPage =
            intent.extras?.run {
                if (isAndroid13OrLater()) {
                    IntentExtras.getCyrorenWebviewAction(this)
                } else {
                    getSerializable("extra_cyroren_webview_action_key") as? DeviceSetupPage
                }
            }
        val deviceId = intent.getStringExtra("extra_cyroren_device_id") ?: ""
        viewModel.loadCyrorenSession(cyrorenDeviceSetupPage, deviceId)
    }

    override fun getLayoutResId(): Int = R.layout.cyroren_web_view
    override fun getViewModelClass(): KClass<CyrorenWebViewViewModel> = CyrorenWebViewViewModel::class
    override fun getScreenName(): String = "my_devices_cyroren_webview"

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        closeBleActivity()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun closeBleActivity() {
        viewModel.sendFlowAnalyticEvent("Interaction", "Button Press", "Close", null)
        viewModel.goBack { it.finish() }
    }

    override fun onResult(result: ObservableModel) {
        val cyrorenWebViewUiItem = result as CyrorenWebViewUiItem
        super.onResult(cyrorenWebViewUiItem)
        val binding = binding as CyrorenWebViewBinding
        binding.state = cyrorenWebViewUiItem
        binding.handler = viewModel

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
                    supportFragmentManager.beginTransaction().run {
                        replace(R.id.container, fragment)
                        commitAllowingStateLoss()
                    }
                }
                fragment.setCloseIntentListener(CloseIntentListener(this))
                fragment.setUrlInterceptor(viewModel)
                fragment.setNotificationListener(CyrorenNotificationHandler(this))
            }
        }

        cyrorenWebViewUiItem.url.get()?.let { addUrlToNorviVia(it) }
    }

    private fun addUrlToNorviVia(url: String) {
        productionLogger.log(url, category = LogCategory.Core)
    }
}
