/*
 * Enumerates four steps, each holding a pair of Android string resource ids, one for a title and
 * one for a message. The ids are set once in the constructor and read through the public final
 * fields titleResId and messageResId.
 */
package app.connection;

import com.galrario.R;

public enum PermissionStep {
    InternetConnection(R.string.permission_step_internet_connection_title, R.string.permission_step_internet_connection_message),
    BluetoothPermissionsGranted(R.string.permission_step_bluetooth_permissions_granted_title, R.string.permission_step_bluetooth_permissions_granted_message),
    BluetoothEnabled(R.string.permission_step_bluetooth_enabled_title, R.string.permission_step_bluetooth_enabled_message),
    RemoteConnection(R.string.permission_step_remote_connection_title, R.string.permission_step_remote_connection_title);

    public final int titleResId;
    public final int messageResId;

    PermissionStep(int titleResId, int messageResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }
}
