/*
 * Hosts the sign-in screen in R.id.container. onContentBound reads three boolean extras, builds a
 * SignInFragment from them and adds it, unless the fragment manager already holds a fragment
 * restored after recreation, which then becomes activeFragment instead. replaceActiveFragment
 * swaps activeFragment in with a back-stack entry, and onNewIntent passes the uri of a VIEW link
 * to it when it is a ForgotPasswordFragment. A RESULT_OK for request code 787 makes the
 * SignInViewModel post a ShareContent titled with the share dialog string.
 */
package com.galrario.features.signInFlow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.callbacks2.ActionCallback
import app.callbacks2.ProfileFieldClick
import app.list.ObservableModel
import app.list.ShareContent
import app.mfa.dialogs.SignInFragment
import app.profile.fields.ProfileField
import app.signin.dialogs.ForgotPasswordFragment
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass

class SignInActivity : BaseActivity(), ActionCallback {
    /**
     * Assigned only in onContentBound, so replaceActiveFragment and onNewIntent throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var activeFragment: BaseBindingFragment<*, *, *>
    /**
     * Copied from the "IS_NO_USER" extra, and false when the extra is absent.
     */
    var isNoUser = false

    override val layoutResId: Int get() = R.layout.activity_sign_in
    override val viewModelClass: KClass<out BaseViewModel> get() = SignInViewModel::class
    override val screenName: String? get() = null

    override fun onContentBound() {
        isNoUser = intent.getBooleanExtra("IS_NO_USER", false)
        val appUpdated = intent.getBooleanExtra("prompt_successfully_updated_dialog", false)
        val redirectToMsal = intent.getBooleanExtra("REDIRECT_TO_MSAL", false)
        // Built on every call, even when a restored fragment replaces it below; signInPending
        // takes the "REDIRECT_TO_MSAL" extra.
        activeFragment = SignInFragment().also {
            it.isNoUser = isNoUser
            it.signInPending = redirectToMsal
            it.appUpdated = appUpdated
        }

        // The safe cast gives null when the container is empty or holds some other fragment type,
        // and only then is the new fragment added.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? BaseBindingFragment<*, *, *>
        if (restored != null) {
            // A recreated fragment keeps none of its fields, so it gets the intent's no-user flag again.
            (restored as? SignInFragment)?.isNoUser = isNoUser
            activeFragment = restored
            return
        }

        supportFragmentManager.beginTransaction()
                .add(R.id.container, activeFragment)
                .show(activeFragment)
                .commit()
    }

    fun replaceActiveFragment() {
        // addToBackStack(null) records this replace as an unnamed back-stack entry.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, activeFragment)
                .addToBackStack(null)
                .commit()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun onResult(result: ObservableModel) {
        when (val entity = result as ProfileField) {
            else -> {}
        }
    }

    override fun onAction(profileFieldClick: ProfileFieldClick) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code only reaches the superclass.
        if (requestCode == 787 && resultCode == Activity.RESULT_OK) {
            // The cast relies on viewModelClass naming SignInViewModel.
            val mfaSignInViewModel = viewModel as SignInViewModel
            val shareContent = ShareContent(mfaSignInViewModel.resourceProvider.getString(R.string.share_dialog_title))
            mfaSignInViewModel.shareContentEvent.postValue(shareContent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing data uri is passed on as Uri.EMPTY, and other fragment types ignore the link.
        if (intent?.action == Intent.ACTION_VIEW) {
            // If we are already displaying, pass the uri in to fill out the code.
            when (activeFragment) {
                is ForgotPasswordFragment -> (activeFragment as ForgotPasswordFragment).fillAndSubmitFromUri(
                        intent.data ?: Uri.EMPTY)
            }
        }
    }

    companion object {
        const val initialState = 0
    }
}
