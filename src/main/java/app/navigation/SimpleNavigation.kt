/*
 * Maps one integer navigation type to a single action on the host activity: starting an in-app
 * screen, opening a system settings page or web link, or closing the host with or without a
 * result. Most branches start activities, some for a result under fixed request codes that the
 * host's onActivityResult receives. The closing branches call setResult before finish so the
 * result is delivered. Ready-made shared instances in the companion cover common types, and any
 * value that matches no constant falls to the update-app-settings screen.
 */
package app.navigation

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.chart.FeatureFlags
import com.galrario.features.account.changePassword.ChangePasswordActivity
import com.galrario.features.account.profile.preview.ProfileActivity
import com.galrario.features.achievements.AchievementDashboardActivity
import com.galrario.features.careTeam.CareTeamActivity
import com.galrario.features.clinician.login.ClinicianLoginActivity
import com.galrario.features.clinician.requirements.ClinicianRequirementsActivity
import com.galrario.features.diagnostic_logs.DiagnosticLogsActivity
import com.galrario.features.findDoctor.FindADoctorActivity
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity
import com.galrario.features.landing.LandingActivity
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import com.galrario.features.registration.RegistrationActivity
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import com.galrario.features.zalnoRex.ShareConsentActivity
import com.galrario.features.soltaVio.SoltaVioActivity
import com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsActivity
import com.galrario.features.surveyQuestionnaire.ESSSurveyActivity
import com.galrario.features.splash.SplashActivity

/**
 * navigationType is stored unchecked. For example, SimpleNavigation(99) matches no constant and
 * opens UpdateAppSettingsActivity through the else branch.
 */
class SimpleNavigation(private val navigationType: Int) :
    FragmentAttacher() {

    /**
     * With no argument the type is DASHBOARD_BACK_NAVIGATION, the same action as the
     * CloseWithRefreshChart instance.
     */
    constructor() : this(DASHBOARD_BACK_NAVIGATION)

    override fun attachTo(fragmentActivity: FragmentActivity) {
        when (navigationType) {
            PRE_AUTHORIZATION_WAITLIST -> {
                fragmentActivity.startActivity(
                    Intent(fragmentActivity, ClinicianRequirementsActivity::class.java),
                )
            }

            PATIENT_PROFILE -> {
                fragmentActivity.startActivity(
                    Intent(fragmentActivity, ProfileActivity::class.java),
                )
            }

            // These screens are closed with finish rather than the back handler, so a back
            // stack or back callback is not consulted for them (the ESS survey's back handler
            // steps to the previous question).
            BACK_NAVIGATION -> {
                if (fragmentActivity is ServiceAgreementActivity ||
                    fragmentActivity is ChangePasswordActivity ||
                    fragmentActivity is ShareConsentActivity ||
                    fragmentActivity is ESSSurveyActivity
                ) {
                    fragmentActivity.finish()
                } else {
                    // onBackPressed goes through the activity's back dispatcher, so registered
                    // back callbacks and the fragment back stack get the first chance to handle
                    // it.
                    fragmentActivity.onBackPressed()
                }
            }

            MY_DEVICES_BACK_NAVIGATION -> {
                // Finishing without setResult leaves the default RESULT_CANCELED for a caller that
                // started this screen for a result.
                fragmentActivity.finish()
            }

            RESULT_CANCELED -> {
                // setResult must come before finish, because a result set after finishing is not
                // delivered to the caller.
                fragmentActivity.setResult(Activity.RESULT_CANCELED)
                fragmentActivity.finish()
            }

            RESULT_OK -> {
                fragmentActivity.setResult(Activity.RESULT_OK)
                fragmentActivity.finish()
            }

            DASHBOARD_BACK_NAVIGATION -> {
                val intent =
                    fragmentActivity.intent.putExtra("result_navigate_back", "")
                fragmentActivity.setResult(Activity.RESULT_OK, intent)
                fragmentActivity.finish()
            }

            ACHIEVEMENT_DASHBOARD -> {
                fragmentActivity.startActivity(
                    Intent(
                        fragmentActivity,
                        AchievementDashboardActivity::class.java,
                    ),
                )
            }

            MOVE_TO_APPLICATION_PERMISSIONS -> {
                fragmentActivity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI is built from this app's own package name, so settings
                        // opens this app's details page, where permissions can be changed.
                        data = Uri.fromParts("package", fragmentActivity.packageName, null)
                    },
                )
            }

            SIGNAL_CHECK -> {
                // Started for a result, which the host receives under request code 42500.
                fragmentActivity.startActivityForResult(
                    Intent(fragmentActivity, SoltaVioActivity::class.java),
                    42500,
                )
            }

            NAVIGATE_TO_SETTINGS_DIALOG -> {
                // The system asks the user to turn Bluetooth on and reports RESULT_OK or
                // RESULT_CANCELED to the host under RC_BLUETOOTH, 155.
                fragmentActivity.startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    RC_BLUETOOTH,
                )
            }

            CLINICIAN_CONNECT_SCREEN -> {
                fragmentActivity.startActivity(
                    Intent(fragmentActivity, ClinicianConnectionActivity::class.java),
                )
            }

            CLINICIAN_LOGIN_SCREEN -> {
                fragmentActivity.startActivity(
                    Intent(fragmentActivity, ClinicianLoginActivity::class.java).apply {
                        putExtra(
                            "is_inspire_personnel",
                            true,
                        )
                    },
                )
            }

            DIAGNOSTIC_LOGS -> {
                fragmentActivity.startActivityForResult(
                    Intent(fragmentActivity, DiagnosticLogsActivity::class.java),
                    787,
                )
            }

            INSPIRE_DOCTORS_SCREEN -> {
                fragmentActivity.startActivity(
                    Intent(fragmentActivity, FindADoctorActivity::class.java).apply {
                        putExtra("is_diagnosed", true)
                    },
                )
            }

            INITIAL_QUESTIONS -> {
                // The flag is read at call time. In demo mode the question flow is skipped and the
                // doctor search opens without the is_diagnosed extra that INSPIRE_DOCTORS_SCREEN
                // sets.
                if (FeatureFlags.demoMode) {
                    fragmentActivity.startActivity(
                        Intent(fragmentActivity, FindADoctorActivity::class.java),
                    )
                } else {
                    fragmentActivity.startActivity(
                        Intent(fragmentActivity, InitialQuestionActivity::class.java),
                    )
                }
            }

            RESULT_NO_RESULT -> {
                fragmentActivity.setResult(Activity.RESULT_OK)
                fragmentActivity.finish()
            }

            MANUALS_WEBSITE -> {
                // Opens the manuals site in whatever app handles web links.
                fragmentActivity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://manuals.vendor.example/")),
                )
            }

            LANDING_SCREEN -> {
                fragmentActivity.startActivity(
                    Intent(
                        fragmentActivity,
                        LandingActivity::class.java,
                    ),
                )
            }

            LOCATION_SETTINGS -> {
                fragmentActivity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            CARE_TEAM_SCREEN -> {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing CareTeamActivity in the task forward
                // and closes the screens above it, instead of stacking a second copy. The host
                // gets the result under code 999.
                fragmentActivity.startActivityForResult(
                    Intent(fragmentActivity, CareTeamActivity::class.java).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        )
                    },
                    999,
                )
            }

            INTERNET_CONNECTIVITY_NAVIGATION -> {
                // Shows the system internet connectivity panel over the app rather than a full
                // settings screen.
                fragmentActivity.startActivity(
                    Intent(
                        Settings.Panel.ACTION_INTERNET_CONNECTIVITY,
                    ),
                )
            }

            NAVIGATE_TO_APP_SETTINGS -> {
                fragmentActivity.startActivityForResult(
                    Intent().apply {
                        // These literals are the values of
                        // Settings.ACTION_APP_NOTIFICATION_SETTINGS and
                        // Settings.EXTRA_APP_PACKAGE, so this opens this app's notification
                        // settings. The result arrives under code 711.
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("android.provider.extra.APP_PACKAGE", fragmentActivity.packageName)
                    },
                    711,
                )
            }

            SYSTEM_SETTINGS -> {
                fragmentActivity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }

            BLUETOOTH_SETTINGS -> {
                fragmentActivity.startActivityForResult(
                    Intent(Settings.ACTION_BLUETOOTH_SETTINGS),
                    779,
                )
            }

            SPLASH_SCREEN -> {
                // A host that is already the splash screen is recreated in place instead of
                // starting a second copy.
                if (fragmentActivity is SplashActivity) {
                    fragmentActivity.recreate()
                } else {
                    val intent = Intent(fragmentActivity, SplashActivity::class.java).apply {
                        // CLEAR_TASK takes effect only together with NEW_TASK. The pair removes
                        // every activity in the current task, so the splash screen becomes the
                        // task's only activity.
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    fragmentActivity.startActivity(intent)
                }
            }

            REGISTRATION_BACK_BUTTON -> {
                if (fragmentActivity is RegistrationActivity) {
                    // With flags 0, every back stack entry above the one named CreateAccTag is
                    // popped while that entry stays. The pop is queued rather than run at once,
                    // and nothing is popped if no entry has that name.
                    fragmentActivity.supportFragmentManager.popBackStack(
                        "CreateAccTag",
                        0,
                    )
                } else {
                    fragmentActivity.onBackPressed()
                }
            }

            // App background refresh screen
            else -> {
                fragmentActivity.startActivity(
                    Intent(fragmentActivity, UpdateAppSettingsActivity::class.java),
                )
            }
        }
    }

    companion object {
        /**
         * Every type constant is private, so outside the class a type is passed as a raw integer
         * or through the companion instances below.
         */
        private const val REGISTRATION_BACK_BUTTON = 26
        private const val NAVIGATE_TO_SETTINGS_DIALOG = 10
        private const val BACK_NAVIGATION = 2
        private const val ACHIEVEMENT_DASHBOARD = 7
        private const val NAVIGATE_TO_APP_SETTINGS = 22
        private const val SYSTEM_SETTINGS = 23
        private const val BLUETOOTH_SETTINGS = 24
        private const val RESULT_CANCELED = 4
        private const val MY_DEVICES_BACK_NAVIGATION = 3
        private const val MANUALS_WEBSITE = 17
        private const val RESULT_OK = 5
        private const val DASHBOARD_BACK_NAVIGATION = 6
        private const val RESULT_NO_RESULT = 16
        private const val DIAGNOSTIC_LOGS = 13
        private const val MOVE_TO_APPLICATION_PERMISSIONS = 8
        private const val CLINICIAN_LOGIN_SCREEN = 12
        private const val PRE_AUTHORIZATION_WAITLIST = 0
        private const val INTERNET_CONNECTIVITY_NAVIGATION = 21
        private const val CARE_TEAM_SCREEN = 20
        private const val LANDING_SCREEN = 18
        private const val SPLASH_SCREEN = 25
        private const val LOCATION_SETTINGS = 19
        private const val PATIENT_PROFILE = 1
        private const val SIGNAL_CHECK = 9
        private const val INSPIRE_DOCTORS_SCREEN = 14
        private const val INITIAL_QUESTIONS = 15
        private const val CLINICIAN_CONNECT_SCREEN = 11
        /**
         * The host matches the Bluetooth enable result against this request code.
         */
        private const val RC_BLUETOOTH = 155

        @JvmField
        val MODE_ZERO_INSTANCE = SimpleNavigation(0)
        @JvmField
        val MODE_ONE_INSTANCE = SimpleNavigation(1)

        /** Ends a sign-in flow by restarting at the splash screen, which routes the signed-in user. */
        @JvmField
        val CompleteLogin = SimpleNavigation(SPLASH_SCREEN)

        /** Closes the screen with the dashboard back result, so the dashboard reloads its chart. */
        @JvmField
        val CloseWithRefreshChart = SimpleNavigation(DASHBOARD_BACK_NAVIGATION)
    }
}
