/*
 * Wraps an inflated checklist item layout in a LinearLayout and passes a listener and an item into
 * its binding through two setters.
 */
package com.galrario.uiComponents.checkBoxRadioButtons

import androidx.databinding.DataBindingUtil
import com.galrario.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.checkbox.CheckBoxListener
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import app.databinding.ChecklistItemBinding

class CheckBoxRadioButtons @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val binding = DataBindingUtil.inflate<ChecklistItemBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.item_check_box_radio_buttons, this, true)

    fun setCheckBoxRadioButtonsUiInteraction(checkBoxRadioButtonsUiInteraction: CheckBoxListener?) {
        // A null argument is ignored, so whatever listener was bound before stays in place; the
        // item setter below behaves the same way.
        if (checkBoxRadioButtonsUiInteraction != null) {
            binding.setState(checkBoxRadioButtonsUiInteraction)
        }
    }

    fun setCheckBoxRadioButtonsUiItem(checkBoxRadioButtonsUiItem: CheckBoxRadioButtonsUiItem?) {
        if (checkBoxRadioButtonsUiItem != null) {
            binding.setItem(checkBoxRadioButtonsUiItem)
        }
    }
}
