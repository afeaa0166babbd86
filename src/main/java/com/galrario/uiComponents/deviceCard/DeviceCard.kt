/*
 * Shows a device card by inflating its layout into this ConstraintLayout and passing a DetailModel
 * and an EventCallback to the binding's detailModel and itemModel variables.
 */
package com.galrario.uiComponents.deviceCard

import androidx.databinding.DataBindingUtil
import com.galrario.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ActionButtonsBinding
import app.callbacks2.EventCallback
import app.io.serial.DetailModel

class DeviceCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = DataBindingUtil.inflate<ActionButtonsBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.item_device_card, this, true)


    fun setDeviceCardData(deviceStatusUiItem: DetailModel) {
        // Both setters take non-null values and rebind on every call without any check.
        binding.setDetailModel(deviceStatusUiItem)
    }

    fun setInteraction(myDevicesCardUiInteraction: EventCallback) {
        binding.setItemModel(myDevicesCardUiInteraction)
    }
}
