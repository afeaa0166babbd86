/*
 * Hosts the registration flow in one container. onContentBound builds a CreateAnAccountFragment
 * from the intent's flags and shows it with a fade. When a VIEW intent arrives while the active
 * fragment is an EmailVerificationFragment, the link's code query parameter fills the verification
 * field and is submitted through EmailVerificationViewModel. Back presses are ignored, so leaving
 * the screen depends on the fragments.
 */
package com.galrario.features.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import app.base.BaseBindingFragment
import app.base.BaseActivity
import app.createaccount.CreateAnAccountFragment
import app.databinding.AccountFormBindingBase2
import app.signin.EmailVerificationFragment
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel
import kotlin.reflect.KClass

class RegistrationActivity : BaseActivity() {

    /**
     * Must be assigned before showFragment or onNewIntent reads it; otherwise lateinit access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activeFragment: BaseBindingFragment<*, *, *>

    var isNoUser = false

    override fun onContentBound() {
        intent.apply {
            isNoUser = getBooleanExtra("IS_NO_USER", false)
            // Both flags default to false when missing and are copied into the fragment's
            // arguments under lower-case keys.
            getBooleanExtra("IS_FROM_LANDING", false).also { isFromLanding ->
                activeFragment = CreateAnAccountFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("is_no_user", isNoUser)
                        putBoolean("is_from_landing", isFromLanding)
                    }
                }
            }
        }
        showFragment("CreateAccTag")
    }

    override val layoutResId: Int get() = R.layout.activity_registration

    override val viewModelClass: KClass<out BaseViewModel> get() = RegistrationViewModel::class

    override val screenName: String? get() = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent?.action == Intent.ACTION_VIEW) {
            (activeFragment as? EmailVerificationFragment)?.apply {
                // A missing data URI becomes Uri.EMPTY, and only a string passing isValidUrl goes
                // on. A link without a code parameter fills the field with an empty string.
                val url = intent.data ?: Uri.EMPTY
                if (URLUtil.isValidUrl(url.toString())) {
                    (binding as AccountFormBindingBase2).inputFieldVerifySubmit.apply {
                        fillCode(url.getQueryParameter("code").orEmpty())
                        onLogout()
                        (createViewModel() as EmailVerificationViewModel)
                            .submitVerificationCode(getInput())
                    }
                }
            }
        }
    }

    /**
     * Not calling super keeps system back from popping the fragment back stack or finishing the
     * activity.
     */
    override fun onBackPressed() {
        // no navigation back
    }

    /**
     * Replaces the container's content with activeFragment and pushes the transaction onto the
     * back stack under tag. The Int returned is the id that commit gives that back stack entry.
     */
    fun showFragment(tag: String?): Int =
        supportFragmentManager.beginTransaction().setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        ).replace(R.id.registration_container, activeFragment).addToBackStack(tag).commit()

    companion object {
        const val RESULT_NONE = 0
    }
}
