package app.list

// One-shot requests for the app-wide dialogs; the screen shows them in handleRequest.

object LocationServicesDialog : Outcome(true)

object ServerUnavailableDialog : Outcome(true)

object MaintenanceDialog : Outcome(true)
