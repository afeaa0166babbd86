package drawerui

import android.view.View
import com.galrario.uiComponents.drawer.HeaderView

/**
 * Header card click: hands the header's current item to its interaction. kind 0 is the only click
 * the header registers; without an item or an interaction nothing happens.
 */
class HeaderClickListener(private val headerView: HeaderView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val item = headerView.uiItem ?: return
        headerView.interaction?.setCallback(item)
    }
}
