/*
 * Describes a video row by videoUri, assetId and an optional status listener. Each bind readies
 * the holder for this video and points it at the player view registered for that URI.
 */
package app.asset2

import android.content.Context
import app.R
import app.callbacks.StatusCallback
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

@EpoxyModelClass(layout = R.layout.media_block_video)
abstract class AssetVideoModel(val context: Context) : EpoxyModelWithHolder<AssetVideoHolder>() {

    @EpoxyAttribute open var onVideoEventListener: StatusCallback? = null

    @EpoxyAttribute open var assetId: String = ""

    @EpoxyAttribute open var videoUri: String = ""

    override fun bind(holder: AssetVideoHolder) {
        // A holder the list recycles from another video item is set up again for this item's video.
        if (holder.model.videoUri != videoUri) {
            holder.model = this
            // Example: a holder set up for URI A, bound to a model for URI B, takes this model and
            // reruns its setup for B; a matching URI goes straight to bindPlayer.
            holder.bindView(holder.itemView)
        }
        bindPlayer(holder)
    }

    companion object {

        /**
         * Shared by every video model and holder. The WeakHashMap drops an entry once its key
         * string is no longer strongly reachable, and each view is held only weakly.
         */
        val playerViews = WeakHashMap<String, WeakReference<PlayerView>>()

    }

    private fun bindPlayer(holder: AssetVideoHolder) {
        if (playerViews[videoUri]?.get() != null) {
            holder.playerView = playerViews[videoUri]?.get()!!
        }
    }

}
