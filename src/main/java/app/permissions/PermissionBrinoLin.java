package app.permissions;

// Ordinal lookup table for switches over PermissionType.
public abstract class PermissionBrinoLin {
    /**
     * ReadWrite maps to case 1 (storage), BluetoothLocation to 2 and Location to 3 (both location).
     */
    public static final int[] permissionType;

    static {
        int[] ordinals = new int[PermissionType.values().length];
        ordinals[PermissionType.ReadWrite.ordinal()] = 1;
        ordinals[PermissionType.BluetoothLocation.ordinal()] = 2;
        ordinals[PermissionType.Location.ordinal()] = 3;
        permissionType = ordinals;
    }
}
