/*
 * Sends user-interface analytics to Matomo and copies each event and screen into the production
 * log. One tracker is built at construction and tagged with the stored client id. trackEvent and
 * trackScreen skip sending while demo mode is on but still write the log line. trackDeviceStatus
 * maps a device status to a button-press label and then reuses trackEvent.
 */
package app.binding.component

import android.content.Context
import app.chart.FeatureFlags
import app.io.serial.SerializableContract
import app.prefs.MiscPrefs
import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.myDevices.CyrorenMatStatus
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

class AnalyticsTracker(
    context: Context,
    prefs: MiscPrefs,
    val productionLogger: ProductionLogger2
) {
    val matomoTracker: Tracker = TrackerBuilder.createDefault(
        "https://analytics.app.example/matomo.php",
        1
    )
        .build(Matomo.getInstance(context))
        .apply { userId = prefs.getClientId() }

    fun trackEvent(
        category: String,
        action: String,
        name: String?,
        value: Float?
    ) {
        // An exception while building or sending the event is logged to Timber and swallowed, so
        // the production log line below is still written.
        try {
            val builder = TrackHelper.track().event(category, action).apply {
                // Name and value are attached only when they are given.
                name?.let { name(it) }
                value?.let { value(it) }
            }
            if(!FeatureFlags.demoMode) {
                builder.with(matomoTracker)
            }
        } catch (e: Exception) {
            Timber.d("Failed to track event $category $action $name $value")
        }
        // A null name or value is dropped from the log line, so trackEvent("Interaction", "Button
        // Press", "Ok", null) logs "Interaction, Button Press, Ok".
        productionLogger.log(listOfNotNull(category, action, name, value).joinToString(", "), LogCategory.UI)
    }

    fun trackScreen(screenName: String) {
        val builder = TrackHelper.track().screen(screenName).title(screenName)
        if(!FeatureFlags.demoMode) {
            builder.with(matomoTracker)
        }
        productionLogger.log("Screen: $screenName", LogCategory.UI)
    }

    fun trackDeviceStatus(status: SerializableContract) {
        // Any status outside these cases yields null, and then no event is tracked.
        val name = when (status) {
            CyrorenMatStatus.AvailableForOrder -> "Cyroren - Order"
            CyrorenMatStatus.Delivered -> "Cyroren - Connect"
            CyrorenMatStatus.Shipped,
            CyrorenMatStatus.Ordered,
            CyrorenMatStatus.Connected,
            CyrorenMatStatus.Disassociated -> "Cyroren - View details"
            InspireRemoteStatus.Model2500or3032,
            InspireRemoteStatus.Model2580 -> "Inspire Remote - View details"
            else -> null
        }
        name?.let {
            trackEvent(
                category = "Interaction",
                action = "Button Press",
                name = it,
                value = null
            )
        }
    }

}
