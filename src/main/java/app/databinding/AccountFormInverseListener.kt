/*
 * Writes an edit field's current content back into the owner's form state when data binding
 * reports a two-way change. The index picks the source field: 0 reads emailField, 1 reads
 * confirmPasswordField, and any other value reads phoneField, and each goes into its own
 * observable on mFormState.
 */
package app.databinding

import androidx.databinding.InverseBindingListener

class AccountFormInverseListener (
    val owner: CreateAnAccountBindingImpl,
    val index: Int
) : InverseBindingListener {
    override fun onChange() {
        when (index){
            0 -> {
                val formState2 = owner.mFormState;
                val accountFieldEditTextEmailFieldGetContent = owner.emailField.content;
                // A null form state or a null target observable skips the write, so the edit is
                // dropped instead of throwing.
                if (formState2 != null) {
                    formState2.confirmPasswordTextValue?.set(accountFieldEditTextEmailFieldGetContent);
                }
            }
            1 -> {
                val formState1 = owner.mFormState;
                val accountFieldEditTextConfirmPasswordFieldGetContent = owner.confirmPasswordField.content;
                if (formState1 != null) {
                    formState1.passwordTextValue?.set(accountFieldEditTextConfirmPasswordFieldGetContent);
                }
            }
            else -> {
                val formState = owner.mFormState;
                val accountFieldEditTextPhoneFieldGetContent = owner.phoneField.content;
                if (formState != null) {
                    formState.email?.set(accountFieldEditTextPhoneFieldGetContent);
                }
            }
        }

    }

}
