/*
 * Groups the practices task and the practice settings task in one holder.
 */
package app.clinician2

class PracticeTasks(
    val clinicianPracticesTask: PracticesTask,
    val clinicianPracticeSettingsTask: PracticeSettingsTask
)
