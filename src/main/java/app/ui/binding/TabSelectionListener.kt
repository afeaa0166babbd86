/*
 * Tab listener that passes the position of each selected tab to the optional IntCallback; reselect
 * and unselect events are ignored.
 */
package app.ui.binding

import app.callbacks.IntCallback
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val listener: IntCallback?) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        listener?.onValue(tab.position)
    }
}
