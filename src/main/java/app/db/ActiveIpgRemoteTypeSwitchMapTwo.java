/*
 * Builds the same ordinal table as ActiveIpgRemoteTypeSwitchMapOne in a separate array: Usb maps
 * to 1, Bluetooth to 2, and anything else stays 0.
 */
package app.db;

import com.galrario.data.remote.models.user.ActiveIpgRemoteType;

// Maps ActiveIpgRemoteType ordinals to switch case numbers.
public abstract class ActiveIpgRemoteTypeSwitchMapTwo {
    public static final int[] $SwitchMap$com$galrario$data$remote$models$user$ActiveIpgRemoteType = new int[ActiveIpgRemoteType.values().length];

    static {
        // Each entry has its own try, so a missing Usb constant still lets Bluetooth's slot be
        // set.
        try {
            $SwitchMap$com$galrario$data$remote$models$user$ActiveIpgRemoteType[ActiveIpgRemoteType.Usb.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$galrario$data$remote$models$user$ActiveIpgRemoteType[ActiveIpgRemoteType.Bluetooth.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
