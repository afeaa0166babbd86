package app.connection;

public enum PermissionStep {
    /**
     * Each step carries a title and a message resource id for the same prompt.
     */
    InternetConnection(2131886929, 2131887102),
    BluetoothPermissionsGranted(2131886475, 2131886476),
    BluetoothEnabled(2131886472, 2131886471),
    /**
     * RemoteConnection uses one id for both title and message, so the two texts are identical.
     */
    RemoteConnection(2131887202, 2131887202);

    public final int titleResId;
    public final int messageResId;

    PermissionStep(int titleResId, int messageResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }
}
