/*
 * Immutable state of one readiness row: its step, signal availability, expansion and optional fix
 * texts and event.
 */
package app.soltavio

import android.text.Spanned
import app.connection.PermissionStep

data class SignalItem(
    val type: PermissionStep,
    val signalAvailable: Boolean,
    val itemExpanded: Boolean,
    val title: String,
    val fixDirective: CharSequence?,
    val additionalFixDirective: Spanned?,
    val fixButtonText: String?,
    val eventName: String?,
)
