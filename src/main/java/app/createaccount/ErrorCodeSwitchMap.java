/*
 * Marks only SignUpError ordinal 7 with case 1; every other ordinal reads 0.
 */
package app.createaccount;

import app.signup2.SignUpError;

public abstract class ErrorCodeSwitchMap {
    public static final int[] ordinalMap = new int[SignUpError.values().length];

    static {
        try {
            ordinalMap[7] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
