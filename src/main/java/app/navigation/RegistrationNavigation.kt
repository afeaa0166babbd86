package app.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.phone.PhoneAuthenticationFragment
import app.signin.EmailVerificationFragment
import app.signup2.AccountDetails
import com.galrario.features.registration.RegistrationActivity

/**
 * Consolidated navigation for registration screens.
 *
 * @property signUpEntity The sign-up entity carried into the target fragment via a
 *                        "signUpValidationEntity" parcelable argument.
 * @property screen Which registration fragment to show: 0 = email verification,
 *                  otherwise phone authentication.
 */
class RegistrationNavigation(
    private val signUpEntity: AccountDetails,
    private val screen: Int
) : FragmentAttacher() {

    override fun attachTo(activity: FragmentActivity) {
        // Only a RegistrationActivity can host these fragments; from any other activity this does
        // nothing.
        if (activity is RegistrationActivity) {
            when (screen) {
                // Screen 0 shows email verification; every other value, negative included, shows
                // phone authentication.
                0 -> {
                    activity.activeFragment = EmailVerificationFragment()
                    val bundle = Bundle().apply {
                        putParcelable("signUpValidationEntity", signUpEntity)
                    }
                    // Arguments must be set before showFragment so the fragment reads the entity
                    // when it is created.
                    activity.activeFragment.arguments = bundle
                    // showFragment receives null here; its handling of null is decided inside
                    // RegistrationActivity.
                    activity.showFragment(null)
                }
                else -> {
                    activity.activeFragment = PhoneAuthenticationFragment()
                    val bundle = Bundle().apply {
                        putParcelable("signUpValidationEntity", signUpEntity)
                    }
                    activity.activeFragment.arguments = bundle
                    activity.showFragment(null)
                }
            }
            return
        }
    }
}
