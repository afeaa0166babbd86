/*
 * Maps each AchievementType ordinal to a case number from 1 to 7, in the order written, so a
 * switch over the type can use plain int labels. Ordinals not listed keep 0.
 */
package app.achievement.ui;

import com.galrario.data.remote.models.achievement.AchievementType;

public abstract class AchievementTypeSwitchMap {
    /**
     * Sized from values(), so it covers every constant present at runtime.
     */
    public static final int[] ordinalMap = new int[AchievementType.values().length];

    static {
        try {
            // The catch lets class loading finish if a named constant no longer exists in
            // AchievementType; that entry then stays 0.
            ordinalMap[AchievementType.InspireSetUp.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[AchievementType.InspireEducationPostImplant.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[AchievementType.InspireEducationPreImplant.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[AchievementType.TherapyOn.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[AchievementType.SleepGoal.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[AchievementType.ConsistentBedTime.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[AchievementType.VelteNia.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
