/*
 * Turns a tap on a profile form field into a ProfileFieldClick sent to the field's
 * onProfileFieldClickListener, and mode picks the field: 0 is date of birth, 1 height, 2 weight,
 * and 3 or any other value country code. Each branch first checks that a listener is set, and if
 * none is set nothing happens, including the date field's styling reset. The click object carries
 * the field tag plus whatever current value that field keeps on the edit text.
 */
package account.input

import android.view.View

import com.galrario.R
import com.galrario.features.common.account.AccountFieldEditText

import app.callbacks2.ProfileFieldClick

import app.profile.fields.ProfileField

class AccountFieldEditTextClickListener(val editText: AccountFieldEditText, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        editText.apply {
            when(mode) {
                0 -> {
                    if (onProfileFieldClickListener != null) {
                        val click = ProfileFieldClick(ProfileField.DateOfBirth)
                        click.updatedAt = dateOfBirth
                        // Before handing off, the date field goes back to the normal border and
                        // hides its value label, which clears any error shown from earlier input.
                        binding.input.setBackgroundResource(R.drawable.shape_rounded_normal_18)
                        binding.valueLabel.visibility = View.INVISIBLE
                        onProfileFieldClickListener!!.onAction(click)
                    }
                }
                1 -> {
                    if (onProfileFieldClickListener != null) {
                        val click = ProfileFieldClick(ProfileField.Height)
                        // Height and weight both send the same heightWeight value, so only the
                        // ProfileField tag tells the receiver which one was tapped.
                        click.measurement = heightWeight
                        onProfileFieldClickListener!!.onAction(click)
                    }
                }
                2 -> {
                    if (onProfileFieldClickListener != null) {
                        val click = ProfileFieldClick(ProfileField.Weight)
                        click.measurement = heightWeight
                        onProfileFieldClickListener!!.onAction(click)
                    }
                }
                3 -> {
                    if (onProfileFieldClickListener != null) {
                        // Country code sends only the field tag, with no value attached.
                        val click = ProfileFieldClick(ProfileField.CountryCode)
                        onProfileFieldClickListener!!.onAction(click)
                    }
                }
                else -> {
                    if (onProfileFieldClickListener != null) {
                        val click = ProfileFieldClick(ProfileField.CountryCode)
                        onProfileFieldClickListener!!.onAction(click)
                    }
                }
            }
        }
    }
}
