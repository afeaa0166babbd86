/*
 * Keeps the row's image view, found by id once in bindView so each bind can reach it directly.
 */
package app.asset2

import android.view.View
import android.widget.ImageView
import app.R
import com.airbnb.epoxy.EpoxyHolder

class AssetImageHolder : EpoxyHolder() {

    lateinit var image: ImageView

    override fun bindView(itemView: View) {
        image = itemView.findViewById(R.id.iv_asset_graphic)
    }

}
