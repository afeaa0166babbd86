/*
 * Fourteen settings entries; declaration order fixes each constant's ordinal.
 */
package account.profile;

public enum SettingsItem {
    ESS,
    VCI,
    MyDevices,
    MyDetails,
    Notifications,
    SleepGoal,
    FindADoctor,
    MyCareTeam,
    ChangePassword,
    Logout,
    InspireDocumentation,
    UpdateContent,
    Achievements,
    PeldeRo
}
