/*
 * Hosts a player layout inflated through data binding and fills it from an ExoPlayerUiItem and an
 * EventSource supplied by the caller. Setting an item binds it and then sets up the thumbnail area
 * from the same item.
 */
package com.galrario.uiComponents.exoPlayer

import androidx.databinding.DataBindingUtil
import com.galrario.R
import app.chart.data.ActionClickListener
import app.player.EventSource
import app.player.ExoPlayerUiItem
import app.databinding.PlayerItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class ExoPlayerUiComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet, 0) {

    val binding: PlayerItemBinding = DataBindingUtil.inflate<PlayerItemBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.exo_player_ui_component,
        this,
        true,
    )

    /**
     * With a thumbnail resource, the action icon shows it and becomes clickable. Without one, both
     * the background and the listener are cleared, so a reused view keeps no earlier thumbnail or
     * click handler.
     */
    private fun setupThumbnail(uiItem: ExoPlayerUiItem) {
        uiItem.videoThumbnailRes?.let { resId ->
            binding.actionIcon.background = ContextCompat.getDrawable(context, resId)
            binding.actionIcon.setOnClickListener(ActionClickListener(this, 3))
        } ?: run {
            binding.actionIcon.background = null
            binding.actionIcon.setOnClickListener(null)
        }
    }

    /**
     * A null argument is ignored, and the previously bound state stays.
     */
    fun setExoPlayerUiInteraction(exoPlayerUiInteraction: EventSource?) {
        exoPlayerUiInteraction?.let {
            binding.setState(it)
        }
    }

    fun setExoPlayerUiItem(exoPlayerUiItem: ExoPlayerUiItem?) {
        exoPlayerUiItem?.let { uiItem ->
            binding.setItem(uiItem)
            setupThumbnail(uiItem)
        }
    }
}
