/*
 * Lists the three groups an achievement item can belong to.
 */
package app.achievement.ui;

public enum AchievementCategory {
    PersonalBest,
    AchievementCards,
    SleepGoal
}
