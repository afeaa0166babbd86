/*
 * Builds two ordinal-to-case tables in its static block, one over SignUpError and one over
 * ConsentType, and exposes only the second. SignUpError slots get case numbers out of order, for
 * example slot 9 becomes 4 and slot 7 becomes 10. The ConsentType table maps ordinals 0, 1 and 2
 * to 1, 2 and 3, the same as ResultCodeSwitchMap.
 */
package app.createaccount;

import app.agreement.ConsentType;
import app.signup2.SignUpError;

public abstract class ErrorCodeFullSwitchMap {
    public static final int[] ordinalMap;

    static {
        // The writes go up to index 16, so SignUpError must have at least 17 constants; a shorter
        // array throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not
        // handle.
        int[] errorOrdinalMap = new int[SignUpError.values().length];
        try {
            errorOrdinalMap[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[9] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[12] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[10] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[11] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[13] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[16] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[7] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[14] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            errorOrdinalMap[15] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        // Sized from ConsentType.values(), so ordinals beyond 2 read as 0.
        int[] consentTypeOrdinalMap = new int[ConsentType.values().length];
        try {
            consentTypeOrdinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            consentTypeOrdinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            consentTypeOrdinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Only the consent-type map is published; the error map above is discarded.
        ordinalMap = consentTypeOrdinalMap;
    }
}
