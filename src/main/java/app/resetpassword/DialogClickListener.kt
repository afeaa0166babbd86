/*
 * Handles the buttons of the reset-password error dialog: kind 0 resubmits the owner's stored
 * forgotPasswordEntity, and any other kind finishes the host activity.
 */
package app.resetpassword

import android.content.DialogInterface

internal class DialogClickListener(private val owner: ResetPasswordFragment, private val kind:Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when
        (kind) {
            0 -> {

                owner.createViewModel().submitResetPassword(owner.forgotPasswordEntity)
            }
            else -> {
                owner.requireActivity().finish()
            }
        }
    }
}
