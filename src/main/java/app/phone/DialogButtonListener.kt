/*
 * Turns one dialog click handler into several behaviours chosen by an integer kind, with the
 * untyped target cast to whatever that kind expects. Most kinds log a button-press event through
 * the target's view model and then dismiss the dialog. Kind 1 instead runs a caller-supplied
 * action taken from a list. A kind paired with the wrong target type fails with ClassCastException
 * at click time, not at construction.
 */
package app.phone

import android.content.DialogInterface
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.createpatient.CreateNewPatientFragment
import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel

class DialogButtonListener(arg1: Any, kind: Int) : DialogInterface.OnClickListener {
    val target: Any
    val kind: Int

    init {
        this.target = arg1
        this.kind = kind
    }

    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                val fragment =
                    this.target as PhoneAuthenticationFragment
                val vm =
                    fragment.createViewModel() as PhoneAuthenticationViewModel
                vm.logEvent(
                    "Interaction",
                    "Button Press",
                    "Cancel",
                    null
                )
                dialog.dismiss()
            }

            1 -> {
                // The list position matches the dialog item position, so which picks the action;
                // this branch does not dismiss the dialog itself.
                val mutableList = this.target as MutableList<Pair<String, Function0<Unit>>>
                val pair = mutableList[which]

                pair.second.invoke()
            }

            2 -> {
                val activity = this.target as BaseActivity
                activity.viewModel.logEvent("Interaction", "Button Press", "Ok", null)
                dialog.dismiss()
            }

            3 -> {
                val fragment =
                    this.target as BaseBindingFragment<*, *, *>
                val vm =
                    fragment.createViewModel()
                vm.logEvent("Interaction", "Button Press", "Ok", null)
                dialog.dismiss()
            }

            else -> {
                // Any kind other than 0 to 3 lands here, negative values included.
                val fragment =
                    this.target as CreateNewPatientFragment
                val vm =
                    fragment.createViewModel()
                vm.logEvent(
                    "Interaction",
                    "Button Press",
                    "Cancel",
                    null
                )
                dialog.dismiss()
            }
        }
    }
}
