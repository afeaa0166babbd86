package app.createpatient;

import app.ble.ArrayAllocator;

public abstract class SwitchMapHolder {
    // Maps Kind ordinals to the case labels of a switch over Kind.
    public static final int[] $SwitchMap$enums$Kind;

    static {
        // Sized by the current Kind count; unmapped ordinals stay 0, which the switch treats as
        // its default branch.
        int[] ordinals = new int[ArrayAllocator.allocate(6).length];
        // Each write is guarded on its own so a missing constant leaves the rest of the map
        // intact.
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$enums$Kind = ordinals;
    }
}
