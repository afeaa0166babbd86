// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): a classic Bluetooth socket that could not be opened.
package com.cyroren.library.webble.model

class BluetoothConnectException(message: String) : Exception(message)
