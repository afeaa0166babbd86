/*
 * Keeps the row's text view, found by id once in bindView so each bind can reach it directly.
 */
package app.asset2

import android.view.View
import android.widget.TextView
import app.R
import com.airbnb.epoxy.EpoxyHolder

class AssetTextHolder : EpoxyHolder() {

    lateinit var articleTextView: TextView

    override fun bindView(itemView: View) {
        articleTextView = itemView.findViewById(R.id.tv_asset_text)
    }

}
