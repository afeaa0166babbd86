/*
 * Runs the create-account form screen. onPreSetup starts sign-up using the fragment arguments and
 * attaches focus and text listeners to confirmPasswordField. onResultReceived then binds each
 * delivered UI item and the view model into the layout, and watches the item's consent type; a
 * change there can open the agreement screen through launcher. onError shows a toast or writes a
 * log line for validation failures.
 */
package app.createaccount

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableField
import app.agreement.ConsentType
import app.base.BaseBindingFragment
import app.databinding.AccountFormBindingBase
import app.launch.CallbackLambda
import app.launch.DelegatingCallback
import app.list.UiError
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.ui.binding.ForwardingWatcher
import app.util.ObservableBindings
import com.galrario.R
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel
import kotlin.reflect.KClass
import timber.log.Timber

class CreateAnAccountFragment : BaseBindingFragment<AccountFormBindingBase, CreateAnAccountViewModel, CreateAnAccountUiItem>() {
    override val layoutId: Int get() = R.layout.fragment_create_an_account

    override fun getViewModelClass(): KClass<CreateAnAccountViewModel> { return CreateAnAccountViewModel::class }
    
    /**
     * Registered in a field initializer so it exists from construction, because
     * registerForActivityResult has to be called before the fragment is created;
     * ViewModelActionLambda kind 0 launches through this launcher.
     */
    val launcher: ActivityResultLauncher<Intent> = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DelegatingCallback(this, 1) as ActivityResultCallback<ActivityResult>)
    
    public override fun getInitialRoute(): String { return "sign_up" }

    /**
     * The base handling always runs first. Only a ValidationException gets extra treatment, with
     * one pass per contained error; any other throwable gets only the base handling.
     */
    override fun onError(uiError: UiError) {
        super.onError(uiError)
        val exception = uiError.throwable
        when(exception) {
            is ValidationException -> for (signupError in exception.errors) {
                when (signupError) {
                    // Only this error shows a short toast. The text comes from requireActivity,
                    // which throws if the fragment is no longer attached.
                    SignUpError.InvalidEmailFormat ->
                    Toast.makeText(
                        this.activity,
                        this.requireActivity()
                            .getString(R.string.error_cannot_create_account),
                        Toast.LENGTH_SHORT
                    ).show()
                    else -> Timber.e("There is no need to handle error for these fields")
                }
            }
        }
    }

    override fun onResultReceived(uiItem: CreateAnAccountUiItem) {
        val binding: AccountFormBindingBase = this.binding
        binding.setFormState(uiItem)
        // The cast throws if the view model is not an AccountViewModel.
        binding.setFormFieldState(viewModel as AccountViewModel)
        val contentType: ObservableField<ConsentType?> = uiItem.contentType
        // Each later change to contentType runs ViewModelActionLambda kind 0. The same field goes
        // in as its third argument, which that action reads to pick the consent content.
        ObservableBindings.observeField(contentType, ViewModelActionLambda(uiItem, 0, this, contentType))
    }

    public override fun onPreSetup() {
        val model = this.viewModel
        // A missing arguments bundle or a missing key gives false for both flags.
        val isNoUser = arguments?.getBoolean("is_no_user") ?: false
        val isFromLanding = arguments?.getBoolean("is_from_landing") ?: false
        // Sign-up starts before any listener is attached to the form.
        model.signUp(isNoUser, isFromLanding)
        val binding: AccountFormBindingBase = this.binding
        // The password is typed into confirmPasswordField, the field the binding fills from
        // passwordTextValue; passwordField shows the country of residence.
        binding.confirmPasswordField.setOnFocusChangeListener(PasswordFocusListener(this))
        val password = binding.confirmPasswordField
        val listener = CallbackLambda(this, 5)
        val editText = password.binding.input
        // Each text change in the field's inner input is forwarded through ForwardingWatcher to
        // CallbackLambda kind 5.
        editText.addTextChangedListener(ForwardingWatcher(listener, 1))
    }
}
