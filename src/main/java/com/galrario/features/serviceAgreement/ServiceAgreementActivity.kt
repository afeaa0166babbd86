/*
 * Shows terms of service, privacy policy or a consent text as a list driven by
 * ServiceAgreementController, for one of four flows. The flow and the consent type come from
 * intent extras and default to Profile and TosPrivacyPolicy when missing. onContentBound builds
 * the controller, sets up buttons and toolbar for the flow, then asks the view model to load. The
 * loaded ServiceAgreementItem arrives in onResult, is kept in uiState and rendered. Paragraph taps
 * come back through the other onResult, which changes expand flags on that stored model and
 * renders it again. The buttons become enabled once the list cannot scroll further down.
 */
package com.galrario.features.serviceAgreement

import android.content.Context
import app.model.UserState
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.callbacks2.EventCallback
import app.callbacks2.FaqArticleClick
import app.callbacks2.ResultCallback
import app.callbacks2.SectionClick
import com.galrario.R
import com.galrario.features.common.modelControllers.ServiceAgreementController
import components.HeadingCloseListener
import app.databinding.ServiceAgreementBinding
import app.launch.IntentExtras
import app.agreement.AlertDialogListener
import app.agreement.ConsentForDataAnalyticsUiItem
import app.agreement.ConsentForDataUseUiItem
import app.agreement.ConsentType
import app.agreement.FlowType
import app.agreement.ServiceAgreementClickListener
import app.agreement.ServiceAgreementDialogListener
import app.agreement.ServiceAgreementItem
import app.agreement.ServiceAgreementScrollListener
import app.agreement.TosPrivacyPolicyUiItem
import app.list.ObservableModel
import app.list.UiError
import timber.log.Timber
import app.factory.AppUtils as ActionBarUtils
import app.ui.AppUtils
import app.ui.showAlertDialog
import app.ui.showSimpleDialog
import java.io.SyncFailedException
import kotlin.reflect.KClass

class ServiceAgreementActivity :
    BaseActivity(),
    EventCallback,
    ResultCallback,
    HeadingCloseListener {

    /**
     * This is assigned in onContentBound before initProfileUi and initUpdateUi write closable on
     * it; using it earlier throws.
     */
    lateinit var serviceAgreementController: ServiceAgreementController

    /**
     * This placeholder has empty paragraph lists. A paragraph tap that arrives before the first
     * result therefore matches nothing and only re-renders the placeholder.
     */
    var uiState: ServiceAgreementItem =
        ServiceAgreementItem(
            serviceAgreementUiItem = TosPrivacyPolicyUiItem(
                "",
                "",
                listOf(),
                listOf(),
                0,
                "",
                ""
            )
        )

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /** Opens the agreements screen for a flow and the consent it shows. */
        fun createIntent(context: Context, config: FlowType, content: ConsentType): Intent =
            Intent(context, ServiceAgreementActivity::class.java)
                .putExtra("service_agreement_preview_config", config)
                .putExtra("service_agreement_content", content)
    }

    override val layoutResId: Int
        get() = R.layout.activity_service_agreement

    /**
     * This type is also the one onContentBound casts to when it calls getViewModel.
     */
    override val viewModelClass: KClass<out BaseViewModel> get() = ServiceAgreementViewModel::class

    override fun onContentBound() {
        val tosPrivacyPolicyFlow = getScreenConfig()
        val tosPrivacyPolicyContent = getScreenContent()

        // The activity itself is passed for all four constructor parameters; it implements the
        // callback interfaces this class declares.
        val entityController =
            ServiceAgreementController(
                this,
                this,
                this,
                this
            )

        // ignore a model that is added twice with the same id
        entityController.setFilterDuplicates(true)

        // debugging
        entityController.setDebugLoggingEnabled(true)

        // This must happen before the flow switch below, because the Profile and Update setups set
        // closable on the controller.
        this.serviceAgreementController = entityController

        (binding as ServiceAgreementBinding).recyclerView.setController(serviceAgreementController)
        (binding as ServiceAgreementBinding).recyclerView.setItemAnimator(null)
        (binding as ServiceAgreementBinding).recyclerView.setOnScrollChangeListener(ServiceAgreementScrollListener(this))

        // Each flow value has its own branch. Missing or unreadable extras reach this point
        // already replaced by the defaults.
        when (tosPrivacyPolicyFlow) {
            FlowType.Registration -> initGoalsUi(tosPrivacyPolicyContent)
            FlowType.Profile -> initProfileUi(tosPrivacyPolicyContent)
            FlowType.Update -> initUpdateUi(tosPrivacyPolicyContent)
            FlowType.GuestRead -> initPreviewSettingsTosUi(tosPrivacyPolicyContent)
        }

        // The extras are read again here and give the same values as at the start of this method.
        getViewModel<ServiceAgreementViewModel>().initTosPrivacyPolicy(getScreenConfig(), getScreenContent())
    }

    /**
     * GuestRead only hides the buttons, so nothing can be accepted from this flow.
     */
    private fun initPreviewSettingsTosUi(consentType: ConsentType) {
        (binding as ServiceAgreementBinding).buttonsContainer.visibility = View.GONE
    }

    /**
     * In Registration the toolbar is hidden and only the buttons are shown. ToS shows the primary
     * button alone; the two consent types add the secondary button with its own text.
     */
    private fun initGoalsUi(consentType: ConsentType) {
        with(binding as ServiceAgreementBinding) {
            buttonsContainer.visibility = View.VISIBLE
            toolbar.visibility = View.GONE
            toolbarShadow.visibility = View.GONE
            if (consentType == ConsentType.TosPrivacyPolicy) {
                primaryButton.visibility = View.VISIBLE
                primaryButton.text = getText(R.string.service_agreement_activity_text)
                secondaryButton.visibility = View.GONE
            } else {
                primaryButton.visibility = View.VISIBLE
                primaryButton.text = getText(R.string.service_agreement_activity_text_2)
                secondaryButton.visibility = View.VISIBLE
                secondaryButton.text = getText(R.string.service_agreement_activity_text_3)
            }
        }
    }

    /**
     * In Profile the toolbar becomes the action bar and the status bar takes the background color.
     * Only TosPrivacyPolicy then changes the layout; the consent types are just logged.
     */
    private fun initProfileUi(consentType: ConsentType) {

        setSupportActionBar((binding as ServiceAgreementBinding).toolbar)

        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_main)

        supportActionBar?.let {
            ActionBarUtils.configureActionBar(
                it,
                true,
                true,
                false
            )
        }

        when (consentType) {
            ConsentType.TosPrivacyPolicy -> {
                with(binding as ServiceAgreementBinding) {
                    serviceAgreementController.closable = false
                    rootLayout.background = ContextCompat.getDrawable(this@ServiceAgreementActivity, R.color.bg_main)
                    buttonsContainer.visibility = View.GONE
                    toolbar.visibility = View.VISIBLE
                    toolbarShadow.visibility = View.VISIBLE
                }
            }
            ConsentType.ConsentForDataUse -> {
                Timber.d("initProfileUi() not implemented for $consentType")
            }
            ConsentType.ConsentForAnalytics -> {
                Timber.d("initProfileUi() not implemented for $consentType")
            }
        }
    }

    /**
     * In Update only TosPrivacyPolicy changes anything: it marks the controller as not closable.
     */
    private fun initUpdateUi(consentType: ConsentType) {
        when (consentType) {
            ConsentType.TosPrivacyPolicy -> {
                serviceAgreementController.closable = false
            }
            ConsentType.ConsentForDataUse -> {
                Timber.d("initUpdateUi() not implemented for $consentType")
            }
            ConsentType.ConsentForAnalytics -> {
                Timber.d("initUpdateUi() not implemented for $consentType")
            }
        }
    }

    /**
     * This is read from the intent on each access and is also sent with alert tracking in
     * showError.
     */
    override val screenName: String
        get() = when (getScreenContent()) {
            ConsentType.TosPrivacyPolicy -> "tos"
            ConsentType.ConsentForDataUse -> "consent_for_data_use"
            ConsentType.ConsentForAnalytics -> "consent_for_analytics"
        }

    /**
     * Section clicks are ignored on this screen.
     */
    override fun onEvent(sectionClick: SectionClick) {
    }

    /**
     * this is very hard to follow, but we want to switch off depending on the content type
     * content type is part of the model state
     */
    override fun onResult(faqArticleClick: FaqArticleClick) {
        // The model type that was loaded decides the branch, not the consent extra. Paragraphs are
        // matched by title equal to itemId, and the new expand value is the opposite of the
        // reported state.
        val uiItem = uiState.serviceAgreementUiItem
        when (uiItem.serviceAgreementUiType) {
            ConsentType.TosPrivacyPolicy -> {
                val content = uiItem as TosPrivacyPolicyUiItem

                //get terms & full list paragraphs to calculate expanded elements positions
                val termsOfService = content.termsOfService
                val privacyPolicy = content.privacyPolicy
                // Scroll targets are positions in this terms-then-privacy order. For example, with
                // five terms paragraphs, privacy paragraph 3 scrolls to position 8.
                val fullList = termsOfService + privacyPolicy

                // collapse the expanded paragraph before scrolling
                fullList.firstOrNull { it.expand }?.expand = false

                // The earlier step already collapsed the open paragraph, so tapping that same
                // paragraph (reported as expanded) leaves it closed. Scrolling happens only from
                // index 2 of the paragraph's own list onward.
                termsOfService
                    .forEachIndexed { index, item ->
                        if (item.title == faqArticleClick.itemId) {
                            item.expand = faqArticleClick.isExpanded == false
                            if (item.expand) {
                                if (index > 1) {
                                    (binding as ServiceAgreementBinding).recyclerView.smoothScrollToPosition(fullList.indexOf(item))
                                }
                            }
                        }
                    }

                privacyPolicy
                    .forEachIndexed { index, item ->
                        if (item.title == faqArticleClick.itemId) {
                            item.expand = faqArticleClick.isExpanded == false
                            if (item.expand) {
                                if (index > 1) {
                                    (binding as ServiceAgreementBinding).recyclerView.smoothScrollToPosition(fullList.indexOf(item))
                                }
                            }
                        }
                    }
            }
            // The consent lists only toggle the tapped item. Other paragraphs stay as they are and
            // nothing scrolls.
            ConsentType.ConsentForDataUse -> {
                (uiItem as ConsentForDataUseUiItem).consentForDataUse
                    .forEach { item ->
                        if (item.title == faqArticleClick.itemId) {
                            item.expand = faqArticleClick.isExpanded == false
                        }
                    }
            }
            ConsentType.ConsentForAnalytics -> {
                (uiItem as ConsentForDataAnalyticsUiItem).consentForAnalytics
                    .forEach { item ->
                        if (item.title == faqArticleClick.itemId) {
                            item.expand = faqArticleClick.isExpanded == false
                        }
                    }
            }
        }
        // The same object is rendered again with its changed flags, and the button state is
        // checked after the list changes.
        serviceAgreementController.setData(uiState.serviceAgreementUiItem)
        updateScrollButtons()
    }

    /**
     * Enabling works like a latch: a button that is already enabled stays enabled.
     * canScrollVertically(1) is false at the bottom, or when the content fits on screen, so
     * reaching the end once enables both buttons for good.
     */
    fun updateScrollButtons() {
        with(binding as ServiceAgreementBinding) {
            primaryButton.isEnabled = primaryButton.isEnabled || !recyclerView.canScrollVertically(1)
            secondaryButton.isEnabled = secondaryButton.isEnabled || !recyclerView.canScrollVertically(1)
        }
    }

    /**
     * The index, 0 or 1, tells the shared listener type which button was pressed.
     */
    override fun onPostContentChanged() {
        (binding as ServiceAgreementBinding).primaryButton.setOnClickListener(ServiceAgreementClickListener(this, 0))
        (binding as ServiceAgreementBinding).secondaryButton.setOnClickListener(ServiceAgreementClickListener(this, 1))
    }

    /**
     * The cast throws for any other model type. A successful result hides the progress bar,
     * replaces uiState and renders its agreement item.
     */
    override fun onResult(result: ObservableModel) {
        result as ServiceAgreementItem
        super.onResult(result)
        (binding as ServiceAgreementBinding).progressBar.visibility = View.GONE
        uiState = result
        serviceAgreementController.setData(result.serviceAgreementUiItem)
    }

    /**
     * The progress bar shows here and hides on a result, on an error and on every onResume, even
     * if loading is still under way.
     */
    override fun onViewReady() {
        (binding as ServiceAgreementBinding).progressBar.visibility = View.VISIBLE
    }

    override fun showError(error: UiError) {
        super.showError(error)
        (binding as ServiceAgreementBinding).progressBar.visibility = View.GONE

        // A SyncFailedException gets an alert dialog with its own tracking text. Any other error
        // gets a simple dialog whose listener receives whether the user is logged in.
        if (error.throwable != null && error.throwable is SyncFailedException) {
            viewModel.trackAlert("Alert - Something went wrong. Please try again later", screenName)

            showAlertDialog(
                this,
                getString(R.string.service_agreement_activity_2),
                getString(R.string.service_agreement_activity_4),
                getString(R.string.connection_task_button),
                null,
                AlertDialogListener()
            )
        } else {
            val isLogged = miscPrefs.userState == UserState.Logged

            viewModel.trackAlert("Alert - Unexpected issue, try again", screenName)

            showSimpleDialog(this,
                getString(R.string.service_agreement_activity),
                getString(R.string.service_agreement_activity_3),
                getString(R.string.load_practices_task_positive_text),
                ServiceAgreementDialogListener(this, isLogged))
        }
    }

    /**
     * On Android 14 and later the IntentExtras helper reads the value. Earlier versions use
     * getSerializableExtra with a safe cast, so a value of the wrong type becomes null and then
     * Profile.
     */
    fun getScreenConfig(): FlowType {
        val screenConfig =
            if (intent.hasExtra("service_agreement_preview_config")) {
                if (AppUtils.isAndroid14OrLater()) {
                    IntentExtras.getServiceAgreementPreviewConfig(intent) as FlowType?
                } else {
                    intent.getSerializableExtra("service_agreement_preview_config") as? FlowType
                }
            } else {
                null
            }
        val flow = screenConfig ?: FlowType.Profile

        return flow
    }

    /**
     * This follows the same pattern as getScreenConfig; a missing or unreadable content extra
     * falls back to TosPrivacyPolicy.
     */
    fun getScreenContent(): ConsentType {

        val content =
            if (intent.hasExtra("service_agreement_content")) {
                if (AppUtils.isAndroid14OrLater()) {
                    IntentExtras.getServiceAgreementContent(intent) as ConsentType?
                } else {
                    intent.getSerializableExtra("service_agreement_content") as? ConsentType
                }
            } else {
                null
            }
        return content ?: ConsentType.TosPrivacyPolicy

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 250 with RESULT_OK closes this screen, and it reports RESULT_CANCELED
        // to its own caller.
        if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onBackPressed() {
        // The Update flow ignores Back, so the screen can only be left through its own actions.
        // Every other flow uses the default behavior.
        when (getScreenConfig()) {
            FlowType.Registration -> {
                super.onBackPressed()
            }
            FlowType.Profile -> {
                super.onBackPressed()
            }
            FlowType.Update -> {
            }
            FlowType.GuestRead -> {
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home item goes through onBackPressed, so it is also blocked in the Update
        // flow.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        (binding as ServiceAgreementBinding).progressBar.visibility = View.GONE
    }
}
