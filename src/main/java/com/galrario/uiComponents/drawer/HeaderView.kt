/*
 * Shows a clickable header card whose content comes from a HeaderUiItem and a ResultCallback,
 * which property setters push into its binding. init binds an empty HeaderUiItem, applies a
 * default text style and sets the card's click listener, so the view can render before any item is
 * assigned. headerType switches the card to a different spacing and text style.
 */
package com.galrario.uiComponents.drawer

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import drawerui.HeaderClickListener
import app.chart.data.HeaderUiItem
import app.chart.data.ResultCallback
import app.chart.data.ViewSize
import app.databinding.CardImageBinding
import com.galrario.uiComponents.R

class HeaderView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val binding: CardImageBinding = DataBindingUtil.inflate<CardImageBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.component_header, this, true)

    var uiItem: HeaderUiItem? = null
        set(item) {
            field = item
            if (item != null) {
                binding.setUiItem(item)
            }
        }
    var interaction: ResultCallback? = null
        set(interaction) {
            field = interaction
            if (interaction != null) {
                // binding variable id of the interaction
                binding.setVariable(34, interaction)
            }
        }
    var headerType: ViewSize = ViewSize.NORMAL
        set(headerType) {
            field = headerType
            // Any size other than NORMAL removes the card padding, gives the container the screen
            // margin at the sides and the 16 padding dimension at top and bottom, and changes the
            // label style; setting NORMAL again leaves those changes in place.
            if (headerType != ViewSize.NORMAL) {
                binding.card.setPadding(0, 0, 0, 0)
                val margin = resources.getDimension(R.dimen.margin_screen).toInt()
                val padding = resources.getDimension(R.dimen.padding_16).toInt()
                binding.container.setPadding(margin, padding, margin, padding)
                binding.label.setTextAppearance(R.style.CardViewHeaderTextAppearance)
            }
        }

    init {
        binding.setUiItem(HeaderUiItem())
        binding.label.setTextAppearance(R.style.MediaHeaderStyle)
        binding.card.setOnClickListener(HeaderClickListener(this, 0))
    }
}
