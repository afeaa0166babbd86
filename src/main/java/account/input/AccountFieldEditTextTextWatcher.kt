/*
 * Validates text typed into an AccountFieldEditText and reports each change to its
 * onProfileFieldClickListener, and mode picks the field: 0 first name, 1 last name, 2 zip, 3 a
 * focus-state value, and any other value preferred name. All the work happens in onTextChanged,
 * while beforeTextChanged and afterTextChanged do nothing in any mode. Validation writes the edit
 * text's isValid flag, the value label's text and visibility, and the input's background drawable,
 * so the view's look follows each keystroke. Reporting builds a ProfileFieldClick holding the full
 * current text.
 */
package account.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.galrario.R
import com.galrario.features.common.account.AccountFieldEditText

import app.callbacks2.ProfileFieldClick

import app.profile.fields.ProfileField

class AccountFieldEditTextTextWatcher(val editText: AccountFieldEditText, val mode: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(mode) {
            0 -> {
                editText.apply {
                    // Blank means empty or whitespace only, so "  " marks the name invalid with
                    // the general error and a red border, while a null s falls to the else branch
                    // and counts as valid.
                    if (s != null && s.isBlank()) {
                        isValid = false
                        binding.valueLabel.visibility = View.VISIBLE
                        binding.valueLabel.text = context.getString(
                            R.string.auth_invalid_general
                        )
                        binding.input.setBackgroundResource(R.drawable.shape_rounded_red_18)
                    } else {
                        isValid = true
                        binding.valueLabel.visibility = View.INVISIBLE
                        binding.input.setBackgroundResource(R.drawable.shape_rounded_normal_18)
                    }

                    // This check runs after the blank check and can replace its label text: a
                    // 64-character name shows the name error, yet isValid stays true and the
                    // border stays normal.
                    if (s != null && s.length >= 64) {
                        binding.valueLabel.visibility = View.VISIBLE
                        binding.valueLabel.text = context.getString(
                            R.string.reg_experience_signup_invalid_name
                        )
                    }

                    // Changes are reported only while the field has focus, so text that changes
                    // while the field is unfocused is not sent.
                    if (onProfileFieldClickListener !=
                        null && s != null && hasFocus()) {
                        val click = ProfileFieldClick(ProfileField.FirstName)
                        click.inputValue = s.toString()
                        onProfileFieldClickListener!!.onAction(click)
                    }

                }
            }
            1 -> {
                editText.apply {
                    // Last name follows the same rules as first name, and only the ProfileField
                    // tag that is sent differs.
                    if (s != null && s.isBlank()) {
                        isValid = false
                        binding.valueLabel.visibility = View.VISIBLE
                        binding.valueLabel.text = context.getString(
                            R.string.auth_invalid_general
                        )
                        binding.input.setBackgroundResource(R.drawable.shape_rounded_red_18)
                    } else {
                        isValid = true
                        binding.valueLabel.visibility = View.INVISIBLE
                        binding.input.setBackgroundResource(R.drawable.shape_rounded_normal_18)
                    }

                    if (s != null && s.length >= 64) {
                        binding.valueLabel.visibility = View.VISIBLE
                        binding.valueLabel.text = context.getString(
                            R.string.reg_experience_signup_invalid_name
                        )
                    }

                    if (onProfileFieldClickListener !=
                        null && s != null && hasFocus()) {
                        val click = ProfileFieldClick(ProfileField.LastName)
                        click.inputValue = s.toString()
                        onProfileFieldClickListener!!.onAction(click)
                    }

                }
            }
            2 -> {
                editText.apply {
                    // Zip allows up to 5 characters: "12345" hides the label, while "123456" shows
                    // the zip error formatted with a field-name string and the limit 5. This mode
                    // never changes isValid or the border.
                    if (s != null && s.length > 5) {
                        binding.valueLabel.visibility = View.VISIBLE
                        binding.valueLabel.text = context.getString(
                            R.string.profile_zip_code_error_label,
                            context.getString(R.string.account_field_edit_text_text_watcher),
                            5
                        )
                    } else {
                        binding.valueLabel.visibility = View.INVISIBLE
                    }

                    if (onProfileFieldClickListener !=
                        null && s != null && hasFocus()) {
                        val click = ProfileFieldClick(ProfileField.Zip)
                        click.inputValue = s.toString()
                        onProfileFieldClickListener!!.onAction(click)
                    }

                }
            }
            3 -> {
                // This mode skips validation and the listener, and it stores the current text in
                // focusState.listener, with null turned into an empty string.
                editText.focusState.listener.set(s?.toString() ?: "")
            }
            else -> {
                // Preferred name may be blank, and only the 64-character limit applies;
                // over-length text leaves isValid and the border as they were, because that branch
                // does not set them.
                editText.apply {
                    if (s != null && s.length >= 64) {
                        binding.valueLabel.visibility = View.VISIBLE
                        binding.valueLabel.text = context.getString(
                            R.string.reg_experience_signup_invalid_name
                        )
                    } else {
                        isValid = true
                        binding.valueLabel.visibility = View.INVISIBLE
                        binding.input.setBackgroundResource(R.drawable.shape_rounded_normal_18)
                    }

                    if (onProfileFieldClickListener !=
                        null && s != null && hasFocus()) {
                        val click = ProfileFieldClick(ProfileField.PreferredName)
                        click.inputValue = s.toString()
                        onProfileFieldClickListener?.onAction(click)
                    }

                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when(mode) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
            else -> {

            }
        }
    }


}
