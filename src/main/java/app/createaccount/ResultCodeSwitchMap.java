/*
 * Gives ConsentType ordinals 0, 1 and 2 the case numbers 1, 2 and 3; the table is sized to every
 * ConsentType constant.
 */
package app.createaccount;

import app.agreement.ConsentType;

public abstract class ResultCodeSwitchMap {
    public static final int[] ordinalMap = new int[ConsentType.values().length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
