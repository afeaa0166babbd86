/*
 * Builds a static table once, when the class is initialized, that maps status ordinals to switch
 * case numbers.
 */
package app.doctor.usecase;

import app.zalnorex.usecase.RequestStatus;

// Ordinal-to-case table used by switch statements over ZalnoRexStatus.
public abstract class EncodingSwitchMap {

    public static final int[] $SwitchMap$app$zalnorex$usecase$ZalnoRexStatus;

    static {
        int[] mapping = new int[RequestStatus.values().length];
        try {
            // Ordinal 0 maps to case 1 and ordinal 3 to case 2; every other slot keeps the default
            // 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$zalnorex$usecase$ZalnoRexStatus = mapping;
    }
}
