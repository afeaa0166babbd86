package app.list

/** One-shot request to refresh the screen after the user confirms a sync. */
object RefreshOutcome : Outcome(true)
