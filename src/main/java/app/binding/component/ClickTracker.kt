/*
 * Installs a click listener on a view that runs the given delegate and records a button press
 * under the given name.
 */
package app.binding.component

import android.view.View
import app.binding.listeners.ClickListener

class ClickTracker(val analytics: AnalyticsTracker) {

    fun track(view: View, name: String?, delegate: ClickListener?) {
        view.setOnClickListener(TrackingClickListener(delegate, name, this))
    }

}
