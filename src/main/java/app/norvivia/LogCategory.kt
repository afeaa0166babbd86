package app.norvivia

/**
 * The area of the app a production log line comes from; the label is written into the uploaded log.
 */
enum class LogCategory(val label: String) {
    Core("Core"),
    UI("UI"),
    Networking("Networking"),
    Database("Database"),
    Errors("Errors"),
    SDK("SDK"),
    ClientAppBLE("ClientAppBLE"),
}
