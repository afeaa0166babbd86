package com.galrario.uiComponents.titledEditText

import app.functions.TitledEditTextUiItem

import databinding.TitledEditTextBinding

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Titled input field whose input type and maximum length come from the bound item.
 */
class TitledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val binding: TitledEditTextBinding = TitledEditTextBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true,
    )

    /**
     * Long-click follows focusability so a non-focusable field cannot open text selection either.
     */
    fun setIsFocusable(shouldBeFocusable: Boolean) {
        binding.editText.apply {
            isFocusable = shouldBeFocusable
            isLongClickable = shouldBeFocusable
        }
    }

    /**
     * Registered on the inner field as well because it consumes touches and would otherwise stop
     * clicks reaching this container.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.editText.setOnClickListener(l)
        super.setOnClickListener(l)
    }

    fun setTitledEditTextUiItem(uiItem: TitledEditTextUiItem?) {
        uiItem?.let {
            binding.apply {
                item = uiItem
                binding.item?.let { setting ->
                    editText.inputType = setting.inputType
                    // Replaces any existing filters, so only the item's length limit applies.
                    val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(setting.inputLength))
                    editText.filters = filters
                }
            }
        }
    }
}
