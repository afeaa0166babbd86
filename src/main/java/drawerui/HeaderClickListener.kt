package drawerui

import android.view.View
import com.galrario.uiComponents.drawer.HeaderView

/**
 * Header card click: hands the header's current item to its interaction, then opens or closes the
 * drawer (its body shows while isExpanded holds). kind 0 is the only click the header registers;
 * without an item nothing happens.
 */
class HeaderClickListener(private val headerView: HeaderView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val item = headerView.uiItem ?: return
        headerView.interaction?.setCallback(item)
        // The interaction tracks "Collapse" or "Expand" from the state before the click.
        item.isExpanded.set(item.isExpanded.get() != true)
    }
}
