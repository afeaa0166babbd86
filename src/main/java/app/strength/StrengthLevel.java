/*
 * Pairs each of three strength tiers with a level number, a string resource for its label, and an
 * upper percent bound of 33, 66 or 100.
 */
package app.strength;

import com.galrario.R;

public enum StrengthLevel  {
    Weak(1, R.string.strength_level_weak_label, 33),
    Moderate(2, R.string.strength_level_moderate_label, 66),
    Strong(0, R.string.strength_level_strong_label, 100);

    public final int level;
    public final int maxPercent;
    public final int labelResId;

    /**
     * Arguments arrive as level, label, then percent, which is not the order in which the fields
     * are declared.
     */
    StrengthLevel(int level, int labelResId, int maxPercent) {
        this.level = level;
        this.maxPercent = maxPercent;
        this.labelResId = labelResId;
    }

}
