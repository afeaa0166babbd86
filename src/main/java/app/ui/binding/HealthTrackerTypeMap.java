/*
 * Builds, once when the class loads, a table from HealthTrackerType ordinals to the case numbers 1
 * to 4 used in switches over that enum.
 */
package app.ui.binding;

import com.galrario.data.remote.models.user.HealthTrackerType;

// Ordinal lookup table for switches over HealthTrackerType.
public abstract class HealthTrackerTypeMap {
    /**
     * Maps HealthTrackerType to cases 1 to 4 in the order None, InspireRemote2580, CyrorenMat,
     * Both.
     */
    public static final int[] $SwitchMap$com$galrario$data$remote$models$user$HealthTrackerType;

    static {
        // Sized by values().length so every constant has a slot; a constant with no entry below
        // stays 0, which sends a switch to its default.
        int[] ordinals = new int[HealthTrackerType.values().length];
        try {
            // Each lookup sits in its own try block, so one constant missing at runtime does not
            // stop the others from being filled.
            ordinals[HealthTrackerType.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[HealthTrackerType.InspireRemote2580.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[HealthTrackerType.CyrorenMat.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[HealthTrackerType.Both.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$galrario$data$remote$models$user$HealthTrackerType = ordinals;
    }
}
