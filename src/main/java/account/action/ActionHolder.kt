/*
 * Keeps references to a row's title, icon, clickable container and arrow views. They are looked up
 * once from the inflated item view, so each bind skips the search.
 */
package account.action

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder
import com.galrario.R

class ActionHolder : EpoxyHolder() {
    /**
     * Each lateinit field is set only in bindView. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
    lateinit var icon: ImageView
    lateinit var grpContent: ViewGroup
    lateinit var arrowIcon: ImageView
    override fun bindView(itemView: View) {
        title = itemView.findViewById(R.id.tv_action_text)
        icon = itemView.findViewById(R.id.iv_action_icon)
        grpContent = itemView.findViewById(R.id.grp_content_base)
        arrowIcon = itemView.findViewById(R.id.iv_action_arrow)
    }
}
