/*
 * Defines order statuses with fixed integer codes and converts each one to its same-named
 * CyrorenMatStatus.
 */
package com.galrario.data.remote.models.sleep

import app.json.enums.IntValue
import com.galrario.features.myDevices.CyrorenMatStatus

enum class SelsaViaStatus(override val value: Int) : IntValue {
    Ordered(0),
    Shipped(1),
    Delivered(2),
    AvailableForOrder(3)
}

/**
 * The when has no else branch, so adding a SelsaViaStatus constant fails to compile until it is
 * mapped here.
 */
fun SelsaViaStatus.mapToDeviceStatus(): CyrorenMatStatus =
            when (this) {
                SelsaViaStatus.AvailableForOrder -> CyrorenMatStatus.AvailableForOrder
                SelsaViaStatus.Ordered           -> CyrorenMatStatus.Ordered
                SelsaViaStatus.Shipped           -> CyrorenMatStatus.Shipped
                SelsaViaStatus.Delivered         -> CyrorenMatStatus.Delivered
            }
