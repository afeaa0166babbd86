package app.patient

import app.amplitude.SleepIssue

/**
 * One reason row of the sleep log: its label, the issue it stands for and whether it is ticked.
 */
class VelteNiaItem(
    val title: String,
    val issue: SleepIssue,
    var checked: Boolean
)
