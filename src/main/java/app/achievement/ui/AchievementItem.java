/*
 * Base for achievement list entries whose category is set once at construction.
 */
package app.achievement.ui;

public abstract class AchievementItem {
    public final AchievementCategory category;

    public AchievementItem(AchievementCategory category) {
        this.category = category;
    }
}
