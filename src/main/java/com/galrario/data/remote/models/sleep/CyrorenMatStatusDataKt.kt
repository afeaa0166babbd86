/*
 * Extension checks on mat status data. isValid accepts three cases, and each case also requires
 * the details its status depends on.
 */
@file:JvmName("CyrorenMatStatusDataKt")

package com.galrario.data.remote.models.sleep

import com.galrario.features.myDevices.CyrorenMatStatus

fun CyrorenMatStatusData.isAvailableForOrder() =
    this.matStatus == CyrorenMatStatus.AvailableForOrder

/**
 * The receiver is nullable, so a null value also counts as empty.
 */
fun CyrorenMatStatusData?.isEmpty() =
    this == null || matStatus == CyrorenMatStatus.Unknown

fun CyrorenMatStatusData.isOrderStateAndValid() =
    this.matStatus in listOf(
        CyrorenMatStatus.Ordered,
        CyrorenMatStatus.Shipped,
        CyrorenMatStatus.Delivered
    ) && this.orderData != null

/**
 * A Connected or Disassociated status is valid only with all three details present.
 */
fun CyrorenMatStatusData.isAssociatedStateAndValid() =
    this.matStatus in listOf(CyrorenMatStatus.Connected, CyrorenMatStatus.Disassociated) &&
        this.associationData != null && this.recoveryCode != null && this.lastMatSync != null

/**
 * Example: Shipped with null orderData fails all three checks and is invalid.
 */
fun CyrorenMatStatusData.isValid() =
    this.isAvailableForOrder() || this.isOrderStateAndValid() || this.isAssociatedStateAndValid()
