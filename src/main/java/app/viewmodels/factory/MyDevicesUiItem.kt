/*
 * Observable state for the My Devices screen, where each field notifies bindings of its own
 * changes. By default the screen is not empty and not loading, the add-device button is visible,
 * and the card list is empty.
 */
package app.viewmodels.factory

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.list.ObservableModel

data class MyDevicesUiItem(
    val isEmptyState: ObservableField<Boolean> = ObservableField(
        false
    ),
    val deviceCardUiItems: ObservableList<Any?> = ObservableArrayList(),
    val isLoading: ObservableField<Boolean> = ObservableField(
        false
    ),
    val isAddNewDeviceButtonVisible: ObservableField<Boolean> = ObservableField(true)
) : ObservableModel()
