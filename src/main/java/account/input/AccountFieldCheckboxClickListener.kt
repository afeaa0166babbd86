/*
 * Forwards any click to the checkbox's onContentClicked; both branches of the mode switch make
 * that same call, so mode has no effect.
 */
package account.input

import android.view.View

import com.galrario.features.common.account.AccountFieldCheckbox

class AccountFieldCheckboxClickListener(val checkbox: AccountFieldCheckbox, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        checkbox.apply {
            when (mode) {
                0 -> {
                    onContentClicked()
                }
                else -> {
                    onContentClicked()
                }
            }
        }
    }
}
