// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): a failed GATT connection or operation.
package com.cyroren.library.webble.bluetooth

class GattException(message: String) : Exception(message)
