package app.peldero

/**
 * The guided tour's steps. The tour screens match steps by ordinal (PeldeRoStepFactory,
 * PeldeRoActivity, the tooltip anchors), so the order of the twelve entries is fixed.
 */
enum class PeldeRoStepType {
    Welcome,
    Home,
    SleepHistory,
    CurrentSleep,
    Automatic,
    SleepGoal,
    SleepGoalSave,
    SleepQuality,
    SleepReport,
    SleepFocusInspire,
    PushNotifications,
    SleepFocusAutomatic,
}
