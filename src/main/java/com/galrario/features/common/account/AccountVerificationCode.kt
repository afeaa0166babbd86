/*
 * Combines a row of VerificationCodeEditText boxes into one code entry with a shared error label
 * in leftButton. The constructor inflates the layout, reads the required flag and code length from
 * attributes, and registers this view as each box's input callback and clipboard listener. The
 * callback methods fill, clear and move focus between boxes, and getInput joins the box values and
 * sets valid from the joined length. The valid and required fields together decide whether the
 * label shows and which background each box draws.
 */
package com.galrario.features.common.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import app.callbacks2.ActionCallback
import app.callbacks2.ClipboardListener
import com.galrario.R
import app.databinding.ClipboardEditTextBinding
import app.databinding.ConnectionEntry
import androidx.databinding.DataBindingUtil
import input.VerificationCodeInputCallback
import app.signup2.SignUpError
import timber.log.Timber

class AccountVerificationCode @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), VerificationCodeInputCallback, ClipboardListener {

    lateinit var binding: ConnectionEntry
    var verificationCodeLength: Int = 6
    var required: Boolean = false
    var valid: Boolean = true

    init {
        valid = true
        verificationCodeLength = 6

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.account_verification_code, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountVerificationCode, 0, 0)
        required = typedArray.getBoolean(R.styleable.AccountVerificationCode_required, false)
        typedArray.getBoolean(R.styleable.AccountVerificationCode_inputEnabled, false)
        verificationCodeLength = typedArray.getInteger(R.styleable.AccountVerificationCode_verificationCodeLength, 6)
        typedArray.recycle()

        val headerLayout = binding.bottomTabs

        // A NullPointerException while adding the clipboard listener is only printed, so the
        // remaining boxes still get registered. Each child must be a VerificationCodeEditText or
        // the cast throws.
        headerLayout.forEachIndexed { index, it ->
            val binding: ClipboardEditTextBinding = (it as VerificationCodeEditText).binding
            try {
                binding.editText.addClipboardListener(this)
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            }
        }
        headerLayout.children.forEach {
            (it as VerificationCodeEditText).onVerificationCodeInputCallback = this
        }
    }

    override var onProfileFieldClickListener: ActionCallback? = null

    override fun fillCode(message: String) {
        // One character per box, taken by index. A message shorter than the box count leaves the
        // remaining boxes as they are, and characters beyond the last box are ignored.
        binding.bottomTabs.children.forEachIndexed() { index, it ->
            val view = it as VerificationCodeEditText
            message.getOrNull(index)?.let { view.setNumberFromVerificationCodeToAppropriateBox(it) }
        }
    }

    /**
     * Empties every box and marks it valid, which also swaps each box back to the normal
     * background. The label is made invisible but keeps its space in the layout.
     */
    override fun clearInput() {
        binding.leftButton.visibility = View.INVISIBLE
        binding.bottomTabs.children.forEach {
            val editText = it as VerificationCodeEditText
            editText.suppressChange = true
            editText.binding.editText.text.clear()
            editText.setIsValid(true)
        }
    }

    /**
     * The index is a child position; a position past the last child gives null and the cast fails.
     */
    private fun getBox(index: Int): VerificationCodeEditText {
        return binding.bottomTabs.getChildAt(index) as VerificationCodeEditText
    }

    /**
     * The field is marked invalid first, so the label becomes visible only when required is true,
     * and then the message text is chosen. An unlisted ordinal only logs and leaves the previous
     * text in place.
     */
    fun showValidationError(fieldValidationError: SignUpError) {
        valid = false
        updateValidityState()

        // Cases are ordinals of the validation error
        when (fieldValidationError.ordinal) {
            19, 28 ->
                binding.leftButton.text = context.getString(R.string.error_verification_code_length)

            20 ->
                binding.leftButton.text = context.getString(R.string.error_verification_code_length)

            21 ->
                binding.leftButton.text = context.getString(R.string.error_verification_code_min_length)

            22, 25 ->
                binding.leftButton.text = context.getString(R.string.error_verification_code_max_length)

            23 ->
                binding.leftButton.text = context.getString(R.string.error_verification_code_not_number)

            26 ->
                binding.leftButton.text = context.getString(R.string.error_verification_code_not_number)

            27 ->
                binding.leftButton.text = context.getString(R.string.error_verification_code_invalid)

            else -> Timber.e("There is no need to handle error for these fields")
        }
    }

    /**
     * A backward move from a filled box clears that box and leaves focus where it is. A backward
     * move from an empty box clears and focuses the previous box, and a forward move focuses the
     * next box. Any move hides the error label and resets all boxes to valid.
     */
    override fun moveFocus(secondBoxIndex: Int, isMoveForward: Boolean) {
        val secondBoxValue = getBox(secondBoxIndex).value
        val shouldProcess = secondBoxValue.isNotEmpty()
        val secondBox = getBox(secondBoxIndex)
        if (!isMoveForward && shouldProcess) {
            secondBox.suppressChange = true
            secondBox.binding.editText.text.clear()
        } else {
            secondBox.clearFocus()
        }
        // Neighbouring box, kept within the first and last box
        val nextIndex = if (isMoveForward) secondBoxIndex + 1 else secondBoxIndex - 1
        // With length 6, moving forward from box 5 gives 6, which is coerced to 5. Moving back
        // from box 0 or box 1 gives -1 or 0, which fails the check, so the index stays 0.
        var thirdBoxIndex = 0
        if (nextIndex > 0) {
            thirdBoxIndex = if (isMoveForward) nextIndex.coerceAtMost(verificationCodeLength - 1) else nextIndex
        }
        val thirdBox = getBox(thirdBoxIndex)
        if (!isMoveForward && !shouldProcess) {
            thirdBox.suppressChange = true
            thirdBox.binding.editText.text.clear()
            thirdBox.requestFocus()
        } else if (isMoveForward) {
            thirdBox.requestFocus()
        }

        binding.leftButton.visibility = View.GONE
        binding.bottomTabs.children.forEach {
            (it as VerificationCodeEditText).setIsValid(true)
        }
    }

    /**
     * The label shows only for a required, invalid field, but the boxes show the error background
     * whenever valid is false, whether or not the field is required.
     */
    fun updateValidityState() {
        binding.leftButton.visibility = if (required && !valid) View.VISIBLE else View.INVISIBLE
        binding.leftButton.setTextAppearance(R.style.DescriptionTextAppearance)
        binding.bottomTabs.children.forEach {
            (it as VerificationCodeEditText).setIsValid(valid)
        }
    }

    fun refreshBoxBackgrounds() {
        for (i in 0 until verificationCodeLength) {
            getBox(i).updateBackground()
        }
    }

    /**
     * Joins each box's value in child order. valid becomes true only when the joined length equals
     * verificationCodeLength, so with length 6 and five filled boxes it becomes false.
     */
    fun getInput(): String {
        val sb = StringBuilder()
        binding.bottomTabs.children.forEach {

            val editText = it as VerificationCodeEditText

            editText.updateBackground()
            val value = editText.value
            sb.append(value)
        }

        val value = sb.toString()
        valid = value.isNotEmpty() && value.length == verificationCodeLength
        refreshBoxBackgrounds()

        return sb.toString()
    }

    fun setEnabledVerificationCode(enabled: Boolean) {
        for (i in 0 until verificationCodeLength) {
            getBox(i).binding.editText.isEnabled = enabled
        }
    }

    /**
     * With DONE, every box except the last gets NEXT and the last gets DONE, so with length 6
     * boxes 0 to 4 advance and box 5 finishes. Any other action is given to every box unchanged.
     */
    override fun setImeOptions(imeAction: Int) {
        if(imeAction== EditorInfo.IME_ACTION_DONE){
            for (i in 0 until verificationCodeLength) {
                getBox(i).binding.editText.imeOptions = if(i==verificationCodeLength - 1)imeAction else EditorInfo.IME_ACTION_NEXT
            }

        }else{
            for (i in 0 until verificationCodeLength) {
                getBox(i).binding.editText.imeOptions = imeAction
            }
        }
    }

    /**
     * Unlike setEnabledVerificationCode, this toggles the box containers rather than their inner
     * edit texts, and it covers every child regardless of verificationCodeLength.
     */
    override fun setInputEnabled(enabled: Boolean) {
        binding.bottomTabs.children.forEach{
            it.isEnabled = enabled
        }
    }

    /**
     * Only stores the flag; the label and backgrounds change on a later updateValidityState or
     * refreshBoxBackgrounds call.
     */
    override fun setIsValid(isValid: Boolean) {
        valid = isValid
    }

}
