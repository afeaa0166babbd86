/*
 * Wraps a click listener so each click runs the delegate first, then logs a button press under the
 * name unless the name is null or empty.
 */
package app.binding.component

import android.view.View

class TrackingClickListener(
    private val delegate: View.OnClickListener?,
    private val name: String?,
    private val tracker: ClickTracker) : View.OnClickListener {
    /**
     * These three fields are always null, so the defaults below apply and no value is sent.
     */
    private val category: String? = null
    private val action: String? = null
    private val value: Float? = null

    override fun onClick(v: View) {
        delegate?.onClick(v)
        name?.takeIf { it.isNotEmpty() }?.let {
            tracker.analytics.trackEvent(category ?: "Interaction", action ?: "Button Press", it, value)
        }
    }
}
