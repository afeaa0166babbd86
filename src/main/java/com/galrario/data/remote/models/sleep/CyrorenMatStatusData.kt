/*
 * Bundles a mat status with optional order, association, recovery-code and last-sync details. The
 * defaults give Unknown with nothing else set, which isEmpty treats as empty.
 */
package com.galrario.data.remote.models.sleep

import com.galrario.features.myDevices.CyrorenMatStatus

data class CyrorenMatStatusData(
    val matStatus: CyrorenMatStatus = CyrorenMatStatus.Unknown,
    val orderData: LatestSelsaViaResponse? = null,
    val associationData: CyrorenMatAssociationStatusResponse? = null,
    val recoveryCode: String? = null,
    val lastMatSync: String? = null
)
