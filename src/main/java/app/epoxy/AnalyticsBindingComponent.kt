/*
 * Supplies data binding with a ClickTracker built on the app's analytics wrapper, creating a new
 * tracker on every call.
 */
package app.epoxy

import androidx.databinding.DataBindingComponent
import app.binding.component.ClickTracker
import com.galrario.InspireApp

class AnalyticsBindingComponent(private val app: InspireApp) : DataBindingComponent {
    override fun getAnalyticsAdapter(): ClickTracker = ClickTracker(app.analyticsWrapper)
}
