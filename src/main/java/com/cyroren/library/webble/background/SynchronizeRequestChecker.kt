/*
 * Decides from a BLE scan result whether the advertising device asks for synchronization. V2_2
 * reads the service data stored under one fixed UUID, parses it and checks the sync flag of the
 * first BitField extension. A missing scan record, missing service data, missing parse result or
 * absent BitField all produce false.
 */
package com.cyroren.library.webble.background

import android.annotation.SuppressLint
import android.os.ParcelUuid
import com.cyroren.library.webble.background.CyrorenServiceDataExtension.BitField
import no.nordicsemi.android.support.v18.scanner.ScanResult

interface SynchronizeRequestChecker {

    fun isSynchronizeRequested(scanResult: ScanResult): Boolean

    @SuppressLint("RestrictedApi")
    class V2_2 : SynchronizeRequestChecker {

        /**
         * One parser is reused for every scan result checked by this instance.
         */
        private val cyrorenServiceDataParser: CyrorenServiceDataParser = CyrorenServiceDataParser()

        override fun isSynchronizeRequested(scanResult: ScanResult): Boolean {
            val data = scanResult.scanRecord?.serviceData?.get(ParcelUuid.fromString("0000FD77-0000-1000-8000-00805F9B34FB"))
            val advertisement = data?.let { cyrorenServiceDataParser.parse(data) }
            val extensions = advertisement?.extensions

            // Only the first BitField counts, so a later BitField with the flag set is ignored.
            return extensions
                ?.filterIsInstance<BitField>()
                ?.firstOrNull()
                ?.isSyncRequested == true
        }
    }
}
