/*
 * Inflates a header layout into this LinearLayout and binds a FieldPreviewUiItem to it as the
 * binding's state.
 */
package com.galrario.uiComponents.fieldPreview

import androidx.databinding.DataBindingUtil
import com.galrario.R
import app.fieldpreview.ui.FieldPreviewUiItem

import app.databinding.HeaderBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class FieldPreview @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) :
    LinearLayout(
        context,
        attributeSet,
        0,
    ) {

    /**
     * Attaches to this view on inflation, so the layout's root becomes a child of this
     * LinearLayout.
     */
    private val binding: HeaderBinding = DataBindingUtil.inflate<HeaderBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.field_preview_ui_component,
        this,
        true,
    )

    /**
     * A null item leaves the earlier state bound.
     */
    fun setFieldPreviewUiItem(uiItem: FieldPreviewUiItem?) {
        uiItem?.let {
            binding.setState(it)
        }
    }
}
