/*
 * Enumerates the four selectable features that FeatureListener.onFeatureSelected receives.
 */
package sleep;

public enum SleepFeature {
    EpworthSleepinessScale,
    VirtualCheckIn,
    SleepGoal,
    TherapyOn;

}
