/*
 * Hosts a data-bound message card inside a ConstraintLayout and hands the card its two binding
 * variables: the item to show and the callback for interactions. Each property setter keeps the
 * value and, when it is non-null, pushes it into the binding.
 */
package com.galrario.uiComponents.cyroren.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.galrario.R

import app.databinding.ActionCardBinding
import app.message.ui.MessageUiItem
import app.message.ui.ViewCallback

class MessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout and attaches it to this view at once, so the binding is ready before any
     * property setter runs.
     */
    private val binding: ActionCardBinding = DataBindingUtil
        .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_message_view, this, true)

    var uiItem: MessageUiItem? = null
        set(value) {
            field = value
            // A null item is stored but not passed on, so the binding keeps the last non-null
            // item.
            value?.let { binding.setPrimaryModel(it) }
        }

    var interaction: ViewCallback? = null
        set(value) {
            field = value
            // As with the item, a null callback leaves the previously bound one in place.
            value?.let { binding.setSecondaryModel(it) }
        }
}
