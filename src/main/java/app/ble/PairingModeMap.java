/*
 * Table indexed by PairingMode ordinal in which only index 0 holds 1.
 */
package app.ble;

public abstract class PairingModeMap {
    public static final int[] $SwitchMap$app$ble$PairingMode;

    static {
        int[] stateOrdinals = new int[ArrayAllocator.allocate(4).length];
        try {
            stateOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] modes = new int[PairingMode.values().length];
        try {
            // The index is a literal 0, not an ordinal() call, so reordering PairingMode moves the
            // value 1 to whichever mode becomes first.
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ble$PairingMode = modes;
    }
}
