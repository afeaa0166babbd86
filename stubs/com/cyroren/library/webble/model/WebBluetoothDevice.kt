// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): a device the page has chosen, found by its address.
package com.cyroren.library.webble.model

internal interface WebBluetoothDevice {
    val address: String

    fun disconnect()
}
