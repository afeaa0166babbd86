/*
 * Shows one remote image per list row. Each bind asks Glide to load imageUrl into the holder's
 * image view, scaled to fit inside it, with a broken-image drawable if loading fails.
 */
package app.asset2

import android.content.Context
import app.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

@EpoxyModelClass(layout = R.layout.model_asset_image)
abstract class AssetImageModel(private val context: Context) : EpoxyModelWithHolder<AssetImageHolder>() {

    @EpoxyAttribute open var imageUrl: String = ""

    override fun bind(holder: AssetImageHolder) {
        loadImage(holder)
    }

    private fun loadImage(holder: AssetImageHolder) {
        val imageRequest = Glide.with(context)
            .load(imageUrl)
            .centerInside()
            .error(R.drawable.ic_broken_image_placeholder)

        // Glide ties the request to this view, so rebinding a recycled view replaces its earlier
        // load.
        imageRequest.into(holder.image)
    }

}
