/*
 * Builds a table once, when the class is initialized, that maps UserEventType ordinals to switch
 * case numbers: GeneratorReprogramRequired maps to 1, RemoteCriticalBatteryLow to 2, and every
 * other type stays at 0.
 */
package app.util.eventmap;

import com.galrario.data.remote.models.user.event.UserEventType;

// Ordinal-to-case table used by switch statements over UserEventType.
public abstract class UserEventSwitchMap {

    public static final int[] $SwitchMap$com$galrario$data$remote$models$user$event$UserEventType;

    static {
        int[] mapping = new int[UserEventType.values().length];
        try {
            // Each constant is looked up by name at runtime, so a missing constant raises
            // NoSuchFieldError; the error is caught so that the other entry is still filled.
            mapping[UserEventType.GeneratorReprogramRequired.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserEventType.RemoteCriticalBatteryLow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galrario$data$remote$models$user$event$UserEventType = mapping;
    }
}
