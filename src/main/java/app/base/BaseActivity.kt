package app.base

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.auth3.MsalAuthManager
import app.binding.component.AnalyticsTracker
import app.chart.data.ActionClickListener
import app.chart.FeatureFlags
import app.databinding.ActivityBaseBinding
import app.databinding.LoadingTitleBinding
import app.list.ActionResult
import app.list.FlagOutcome
import app.list.ObservableModel
import app.list.Outcome
import app.list.UiError
import app.model.UserState
import app.navigation.SimpleNavigation
import app.prefs.MiscPrefs
import app.ui.AppUpdateController
import app.ui.AppUtils
import app.ui.LocaleHelper
import app.ui.NetworkConnectivityHelper
import app.ui.PermissionsHelper
import app.ui.ThemedContext
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel
import com.galrario.features.splash.SplashActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base class for all Android Activities inside the app.
 * This class provides all the basic configuration required for an Activity and is Dagger Aware.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var baseBinding: ActivityBaseBinding

    lateinit var binding: ViewDataBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingInjector: DispatchingAndroidInjector<Any>

    /**
     * Injected network connectivity helper
     */
    @JvmField
    @Inject
    var appHelper: NetworkConnectivityHelper? = null

    /**
     * Injected analytics tracker.
     */
    @JvmField
    @Inject
    var appLogger: AnalyticsTracker? = null

    /**
     * Injected misc prefs.
     */
    @Inject
    lateinit var miscPrefs: MiscPrefs

    /**
     * Locale helper, recreated whenever a base context is attached.
     */
    @Inject
    lateinit var localizationUtil: LocaleHelper

    /**
     * Injected UpdateManager
     */
    @Inject
    lateinit var updateManager: AppUpdateController

    @Inject
    lateinit var authenticator: MsalAuthManager

    /**
     * Alert dialogs that might be shown against the Activity.
     */
    @JvmField
    var alertDialog: AlertDialog? = null

    @JvmField
    var rationaleDialog: AlertDialog? = null

    /**
     * Returns the layout ID resource for the view to be bound.
     * Subclasses override this.
     *
     * @return layout resource id.
     */
    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * Returns the ViewModel class for the Activity.
     *
     * @return a ViewModel class.
     */
    abstract val viewModelClass: KClass<out BaseViewModel>

    /**
     * Subclass provides a screen-name for metrics calculation; null skips screen tracking.
     */
    abstract val screenName: String?

    /**
     * Retrieves the view model, subclasses return classes derived from BaseViewModel class
     * through [viewModelClass].
     */
    val viewModel: BaseViewModel
        get() = ViewModelProvider(this, viewModelFactory).get(viewModelClass.java)

    /** The binding as the screen's own binding class. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    fun <T> getBinding(): T = binding as T

    /** The view model as the screen's own view model class (or an interface it implements). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("viewModelAs")
    fun <T> getViewModel(): T = viewModel as T

    /**
     * Android injection.
     *
     * @return DispatchingAndroidInjector.
     */
    final override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingInjector
    }

    /**
     * Wraps the parent context so that it uses the preferred locale.
     *
     * @param newParentContext A parent Context based on which wrapping is going to be performed.
     */
    final override fun attachBaseContext(newParentContext: Context?) {
        // The injected helper is overwritten here because attachBaseContext runs before onCreate,
        // so injection has not happened yet; every later read of localizationUtil in this method
        // depends on this assignment.
        newParentContext?.let {
            localizationUtil = LocaleHelper(it)
        }

        val newContext =
            newParentContext?.let {
                // Only the first supported locale is used; an empty language leaves the
                // configuration and the JVM default locale untouched.
                val lang = LocaleHelper.getSupportedLocales()[0].language
                val cfg = it.resources.configuration
                val oldLocale: Locale = cfg.locales[0]

                when {
                    // Locale.setDefault and setLocale run only when the language actually differs,
                    // so a matching locale keeps its region and variant.
                    lang.isNotEmpty() && oldLocale.language != lang -> {
                        val newLocale = Locale(lang)
                        Locale.setDefault(newLocale)
                        cfg.setLocale(newLocale)
                    }
                }

                // The edited configuration is applied through a new configuration context rather
                // than by updating the existing resources.
                val appResources = newParentContext.createConfigurationContext(cfg)

                ThemedContext(appResources)
            }

        // A null parent passes null through to super, skipping locale wrapping entirely.
        super.attachBaseContext(newContext)
    }

    /**
     * Inflates the base layout with the subclass layout inside it and attaches the view-model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)

        // The subclass layout is inflated into baseBinding.content with attach set to true, so
        // binding.root already sits inside the base layout when setContentView runs.
        baseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_base, null, false)
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, baseBinding.content, true)
        setContentView(baseBinding.root)

        // Demo controls are only shown in demo builds
        baseBinding.demoModeIndicator.visibility =
            if (FeatureFlags.demoMode && binding !is LoadingTitleBinding) View.VISIBLE else View.GONE
        baseBinding.demoModeButton.setText(
            if (layoutResId == R.layout.activity_demo_landing) R.string.base_activity_2 else R.string.base_activity,
        )
        baseBinding.demoModeButton.setOnClickListener(ActionClickListener(this, 4))

        // Observers are attached after setContentView so results delivered immediately find a
        // bound view.
        attachBaseObservers()

        updateManager.checkForUpdate(this) {
            viewModel.trackScreenView("Alert - App update is required", "")
        }

        // A weak reference lets the auth manager reach the current activity without keeping a
        // finished one alive.
        authenticator.contextRef = WeakReference(this)
    }

    /**
     * Attaches the view-model to the lifecycle and observes its base live data.
     */
    private fun attachBaseObservers() {
        Timber.d("attachBaseObservers with $viewModel")
        attachLifecycleToViewModel()

        // viewModel builds a new ViewModelProvider on each read but returns the same stored
        // instance, so caching it in a local is only to avoid repeated lookups.
        val model = viewModel
        model.dialogEvents.observe(this) { if (it is Outcome) UiEventObserver(this).onChanged(it) }
        model.alertLiveData.observe(this) { if (it is ActionResult) ActionResultHandler(this).invoke(it) }
        model.liveNavigation.observe(this) { NavigationEventHandler(this).invoke(it) }
    }

    /**
     * Call `onViewReady` end of the content change.
     */
    final override fun onContentChanged() {
        super.onContentChanged()

        // onContentBound runs before onPostContentChanged; both fire from setContentView inside
        // onCreate, after the base observers are not yet attached.
        onContentBound()

        Timber.i("On content changed")

        onPostContentChanged()
    }

    /**
     * Hook method for Activity to perform content binding, is called on time when the Activity
     * has already bound its content.
     */
    open fun onContentBound() {}

    /**
     * Hook method called on `onContentChanged`.
     */
    open fun onPostContentChanged() {}

    /**
     * Android life-cycle callback to update UI specific to root Activity.
     * Sub classes must call `super.onActivityResult`
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request-code range check is a separate when so a code can match it and also one of
        // the specific branches below.
        when (requestCode) {
            in REQUEST_CODES_RELATED_TO_USER_STATE_CHANGE -> {
                // These requests may change the guest user status.
                viewModel.setGuestUser(
                    miscPrefs.getUserState() == UserState.GuestUser,
                )
            }
        }

        when (requestCode) {
            REQUEST_IMMEDIATE_APP_UPDATE -> {
                // Cancelling the immediate update flow marks the update as requested so the
                // controller can react to the refusal.
                if (resultCode == RESULT_CANCELED) {
                    updateManager.updateRequested = true
                }
            }
            RESULT_ON_LOCATION_CHANGE -> {
                if (resultCode == RESULT_OK) {
                    viewModel.onLocationChanged()
                }
            }
        }
    }

    /**
     * Lets the view-model handle the back press first.
     */
    override fun onBackPressed() {
        val model = viewModel
        // When the view-model intercepts, super is skipped and the activity is not finished or
        // popped.
        if (model.shouldInterceptBackPress()) {
            model.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Setup view-model lifecycle attachment to the activity lifecycle events.
     */
    private fun attachLifecycleToViewModel() {
        viewModel.let {
            lifecycle.addObserver(it)
        }
    }

    /**
     * Hook for subclasses, no-op by default.
     */
    open fun onViewReady() {
        // no op
    }

    /**
     * View-model observation point of the Activity.
     */
    open fun handleRequest(requestModel: Outcome) {
    }

    /**
     * On loading view-model observation point of the Activity.
     */
    open fun onLoading(loadingUiItem: ObservableModel) {
        // no op
    }

    /**
     * View-model result point of the Activity.
     */
    open fun onResult(result: ObservableModel) {
        // no op
    }

    /**
     * Error view-model observation point of the Activity.
     * Superclass implementation pops up a toast with a general message.
     */
    open fun showError(error: UiError) {
        if (error.throwable == null && error.message.isEmpty()) {
            // No error details available, show a general error
            Toast.makeText(this, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Android life-cycle callback to update UI specific to root Activity.
     * Sub classes must call `super.onResume` before performing any UI operation.
     */
    @CallSuper
    public override fun onResume() {
        super.onResume()

        screenName?.let {
            viewModel.trackScreen(it)
        }
        updateManager.let {
            val stateListener = it.stateListener

            it.appUpdateManager.registerListener(stateListener)
        }
    }

    /**
     * Android life-cycle callback to update UI specific to root Activity.
     * Sub classes must call `super.onPause`.
     */
    @CallSuper
    public override fun onPause() {
        super.onPause()

        updateManager.let {
            val stateListener = it.stateListener
            it.appUpdateManager.unregisterListener(stateListener)
        }
    }

    /**
     * On configuration change, the app is restarted from the splash screen.
     */
    @CallSuper
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any configuration change delivered here restarts from the splash screen and clears the
        // whole task, so the new configuration is applied by fresh activities rather than in
        // place.
        startActivity(Intent(this, SplashActivity::class.java))
        finishAffinity()
    }

    /**
     * Clamps the font scale to the maximum the app supports.
     */
    fun clampFontScale() {
        // Font scales of 1.5 or above are capped at 1.5; for example 2.0 becomes 1.5, while 1.3 is
        // passed through unchanged.
        if (resources.configuration.fontScale >= 1.5f) {
            setFontScale(1.5f)
        } else {
            setFontScale(resources.configuration.fontScale)
        }
    }

    /**
     * Sets fontScale on the configuration and updates the display metrics accordingly.
     */
    fun setFontScale(fontScale: Float) {
        // This mutates the live configuration object returned by resources, not a copy.
        val newConfiguration = resources.configuration
        newConfiguration.fontScale = fontScale
        val metrics: DisplayMetrics = resources.displayMetrics
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)
        // scaledDensity is recomputed from the clamped scale; with density 3.0 and fontScale 1.5
        // it becomes 4.5.
        metrics.scaledDensity = newConfiguration.fontScale * metrics.density
        baseContext.createConfigurationContext(newConfiguration)
    }

    /**
     * Returns true if the permissions of all name is granted.
     */
    fun hasAllPermissions(permissions: Array<String>): Boolean {
        // An empty permission array counts as all granted.
        return permissions.map { name -> checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED }.let {
            if (it.isNotEmpty()) it.all { it } else true
        }
    }

    public override fun onUserInteraction() {
        super.onUserInteraction()
        val model = viewModel
        if (FeatureFlags.demoMode) {
            // In demo builds every touch restarts the inactivity countdown from its full duration.
            val timer = model.inactivityTracker.worker
            timer.cancel()
            timer.start()
        }
    }

    /**
     * Permission callback for the Bluetooth permission request.
     * If the permissions are denied, pop up a dialog.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_PERMISSION_FOR_BLUETOOTH -> {
                when {
                    // An empty grantResults array, as when the request is interrupted, satisfies
                    // all and is tracked as granted.
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        viewModel.trackEvent(
                            "Interaction",
                            "Button Press",
                            "Bluetooth permission granted",
                            null,
                        )
                    }
                    else -> {
                        viewModel.trackEvent(
                            "Interaction",
                            "Button Press",
                            "Bluetooth permission denied",
                            null,
                        )

                        viewModel.showBluetoothPermissionDeniedDialog()
                    }
                }
            }
        }
    }

    fun requestBluetoothPermissions() {
        // Below Android 12 the runtime Bluetooth scan and connect permissions do not exist, so
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            when {
                // When no rationale is due for either permission, on first request or after a
                // permanent denial, the system dialog is asked for directly.
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN,
                ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT,
                ) -> {
                    ActivityCompat.requestPermissions(
                        this,
                        PermissionsHelper.bluetoothPermissions,
                        REQUEST_PERMISSION_FOR_BLUETOOTH,
                    )
                }
                // Reached only when a rationale is due for at least one permission; the
                // explanation dialog is shown only if one is still missing.
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN,
                ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT,
                    ) != PackageManager.PERMISSION_GRANTED -> {
                    // Explain why Bluetooth is needed and offer to open the settings
                    viewModel.showAlertDialog(
                        getString(R.string.base_activity_3),
                        getString(R.string.base_activity_4),
                        getString(R.string.delayed_dialog_coroutine_negative_text),
                        {
                            viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
                            val model = viewModel
                            if (model is BaseRallaRexViewModel) {
                                model.cancelFlow()
                            }
                        },
                        getString(R.string.base_activity_5),
                        {
                            viewModel.trackEvent("Interaction", "Button Press", "Go to Settings", null)
                            viewModel.navigate(SimpleNavigation(8))
                        },
                    )
                }
            }
        }
    }

    fun requestMissingPermissions(
        requestCode: Int,
        permissions: Array<String>,
    ) {
        // Only permissions not yet granted are requested; an empty result becomes null so no
        // request is made when everything is already granted.
        val missingPermissions =
            permissions
                .filter { permission ->
                    ContextCompat.checkSelfPermission(
                        this,
                        permission,
                    ) != PackageManager.PERMISSION_GRANTED
                }.toTypedArray()
                .let { permissionArray ->
                    permissionArray.takeIf { it.isNotEmpty() }
                }

        missingPermissions?.let {
            ActivityCompat.requestPermissions(
                this,
                it,
                requestCode,
            )
        }
    }

    companion object {
        const val REQUEST_IMMEDIATE_APP_UPDATE = 44
        const val REQUEST_PERMISSION_FOR_BLUETOOTH = 154
        const val RESULT_ON_LOCATION_CHANGE = 155

        /**
         * Inclusive range: request codes 241, 242 and 243 all trigger a guest-state refresh.
         */
        val REQUEST_CODES_RELATED_TO_USER_STATE_CHANGE = 241..243

        @JvmField
        val storagePermissions =
            arrayOf(
                if (AppUtils.isAndroid13OrLater()) {
                    Manifest.permission.READ_MEDIA_VIDEO
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )

        @JvmField
        val locationPermissions =
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )

        @JvmStatic
        fun isDialogDismissable(
            progressDialog: Dialog?,
            uiDataItem: Outcome,
        ): Boolean {
            val result =
                when {
                    // Dismissable only for a FlagOutcome with both enabled and flag true and an
                    // existing dialog; a null enabled or flag counts as false.
                    uiDataItem is FlagOutcome
                            && uiDataItem.enabled == true
                            && progressDialog != null
                            && uiDataItem.flag == true -> {
                        true
                    }
                    else -> false
                }

            return result
        }
    }
}
