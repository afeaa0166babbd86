package app.norvivia

/**
 * The area a production log line belongs to; the label is written into each line.
 */
enum class LogCategory {
    Core,
    UI,
    Networking,
    Database,
    Errors,
    SDK,
    ClientAppBLE;

    val label: String get() = name
}
