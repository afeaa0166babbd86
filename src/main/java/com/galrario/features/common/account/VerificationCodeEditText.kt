/*
 * Wraps one edit text as a single verification code box. The constructor inflates its layout,
 * reads its box number and attaches two text watchers and a key listener, each given this box. The
 * valid flag selects the background drawable, and setIsValid stores the flag and redraws at once.
 */
package com.galrario.features.common.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrario.R
import app.databinding.ClipboardEditTextBinding
import androidx.databinding.DataBindingUtil
import input.VerificationCodeInputCallback
import account.input.VerificationCodeKeyListener
import account.input.VerificationCodeWatcher

class VerificationCodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    lateinit var binding: ClipboardEditTextBinding
    var value: String = ""
    /**
     * Stays 0 when the boxNumber attribute is absent.
     */
    var inputId: Int = initialValue
    var valid = true
    var pendingFocus: Boolean = false
    var suppressChange: Boolean = false
    var onVerificationCodeInputCallback: VerificationCodeInputCallback? = null

    companion object {
        const val initialValue = 0
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.verification_code_edit_text, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText, 0, 0)
        inputId = typedArray.getInteger(R.styleable.VerificationCodeEditText_boxNumber, initialValue)
        typedArray.recycle()

        val editText = binding.editText

        // Watchers are called in the order they are added, so on each change the one built with 1
        // runs before the one built with 0.
        editText.addTextChangedListener(VerificationCodeWatcher(this, 1))
        editText.addTextChangedListener(VerificationCodeWatcher(this, 0))
        binding.editText.setOnKeyListener(VerificationCodeKeyListener(this))
    }

    fun updateBackground() {
        binding.editText.setBackgroundResource(
            if (valid) R.drawable.verification_code_background else R.drawable.verification_code_background_error
        )
    }

    fun setIsValid(isValid: Boolean) {
        valid = isValid
        updateBackground()
    }

    /**
     * Replaces the box text with the single character and focuses the box, so when fillCode fills
     * several boxes in turn, the last filled box keeps focus.
     */
    fun setNumberFromVerificationCodeToAppropriateBox(charAtPosition: Char) {
        binding.editText.setText(charAtPosition.toString())
        binding.editText.requestFocus()
    }
}
