package app.enummap4;

import app.ble.ArrayAllocator;

public abstract class EnumOrdinalMap {
    // Maps enum ordinals to the case labels of a switch
    public static final int[] $SwitchMap$Selection$Option;

    static {
        // Entries left at 0 mean "no case label" for those ordinals. Only ordinals 2 and 1 are
        // mapped, to labels 1 and 2 respectively.
        int[] ordinals = new int[ArrayAllocator.allocate(3).length];
        try {
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Selection$Option = ordinals;
    }
}
