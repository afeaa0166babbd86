/*
 * Observable list model holding the checked state of a notification switch.
 */
package app.notifications.ui

import androidx.databinding.ObservableField
import app.list.ObservableModel

data class NotificationsUiItem(
    var isSwitchChecked: ObservableField<Boolean>
) : ObservableModel()
