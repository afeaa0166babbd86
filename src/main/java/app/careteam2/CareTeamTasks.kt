/*
 * Bundles the care-team tasks and exposes the details task to the repository.
 */
package app.careteam2

internal class CareTeamTasks(
    val careTeamDetailsTask: CareTeamDetailsTask,
    careTeamTask: CareTeamTask
)
