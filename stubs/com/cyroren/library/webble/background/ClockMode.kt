// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): the phone's 12/24-hour clock setting, sent as its key.
package com.cyroren.library.webble.background

enum class ClockMode(val key: String) {
    H12("12h"),
    H24("24h")
}
