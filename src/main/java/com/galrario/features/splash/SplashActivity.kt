/*
 * Starts the splash screen: on creation it caps the font scale, starts
 * AppClosedNotificationService, records a notification-press event when launched with request code
 * 1, listens for connectivity changes and closes itself when it is not its task's root. Consent
 * screens opened with request codes 241, 242 and 243 report back through onActivityResult, which
 * hands the consent type and its outcome to SplashViewModel.handleConsentResult. Each start also
 * points NetworkStatusReceiver's shared receiverState at this activity.
 */
package com.galrario.features.splash

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import app.base.BaseActivity
import com.galrario.R
import com.galrario.domain.functionality.events.NetworkStatusReceiver
import com.galrario.domain.sync.workers.notifications.AppClosedNotificationService
import app.agreement.ConsentType
import app.sync2.ReceiverState
import app.list.ObservableModel

class SplashActivity: BaseActivity(),
        ReceiverState {

    override val layoutResId = R.layout.activity_splash
    override val viewModelClass = SplashViewModel::class

    override val screenName: String? get() = "splash_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clampFontScale()

        val requestCode = AppClosedNotificationService.requestCode

        val intent = Intent(baseContext, AppClosedNotificationService::class.java)
        startService(intent)

        // A missing key reads as 0 and missing extras as null, so only an explicit 1 logs the
        // event.
        val appRequestCode = this.intent.extras?.getInt("key_app_request_code")
        if (appRequestCode == 1) {
            appLogger?.trackEvent("Interaction", "Notification Press", "Why keep the app open", null)
        }

        registerReceiver(
                NetworkStatusReceiver(),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        // Finishes when the activity was launched into a task that already holds other activities.
        if (!isTaskRoot) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, including a cancel, is passed on as declined; request
        // codes outside 241 to 243 are ignored.
        val activityResult = resultCode == Activity.RESULT_OK
        with (viewModel as SplashViewModel) {
            when (requestCode) {
                241 -> handleConsentResult(ConsentType.TosPrivacyPolicy, activityResult)
                242 -> handleConsentResult(ConsentType.ConsentForDataUse, activityResult)
                243 -> handleConsentResult(ConsentType.ConsentForAnalytics, activityResult)
            }
        }
    }

    override fun onStart() {
        super<BaseActivity>.onStart()

        NetworkStatusReceiver.receiverState = this
    }

    override fun onResult(result: ObservableModel) {
        // always throws: this screen has no result model of its own
        super.onResult(result as Nothing)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
