/*
 * Wraps a titled input field inflated through data binding. A TitledEditTextUiItem is bound to the
 * layout and also supplies the field's input type and maximum length. Focus and click handling are
 * routed to the inner field.
 */
package com.galrario.uiComponents.titledEditText

import app.functions.TitledEditTextUiItem

import app.databinding.FieldScreenBinding
import androidx.databinding.DataBindingUtil
import com.galrario.R

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class TitledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: FieldScreenBinding = DataBindingUtil.inflate<FieldScreenBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.item_titled_edit_text,
        this,
        true,
    )

    /**
     * Long clicks follow focusability, so a non-focusable field also ignores long presses.
     */
    fun setIsFocusable(shouldBeFocusable: Boolean) {
        binding.inputField.apply {
            isFocusable = shouldBeFocusable
            isLongClickable = shouldBeFocusable
        }
    }

    /**
     * Passes the listener to both the inner field and this container, so a tap on either one
     * reaches it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.inputField.setOnClickListener(l)
        super.setOnClickListener(l)
    }

    fun setTitledEditTextUiItem(uiItem: TitledEditTextUiItem?) {
        uiItem?.let {
            binding.apply {
                setItem(uiItem)
                // Reads the item back from the binding and applies its type and length directly to
                // the field; the single length filter replaces any filters the field had before.
                binding.item?.let { setting ->
                    inputField.inputType = setting.inputType
                    val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(setting.inputLength))
                    inputField.filters = filters
                }
            }
        }
    }
}
