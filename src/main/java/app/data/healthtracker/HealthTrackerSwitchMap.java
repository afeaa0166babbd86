package app.data.healthtracker;

import com.galrario.data.remote.models.user.HealthTrackerType;

public abstract class HealthTrackerSwitchMap {
    /**
     * Indexed by HealthTrackerType ordinal: Both maps to 1, CyrorenMat to 2, and any other
     * constant to 0.
     */
    public static final int[] $SwitchMap$com$galrario$data$remote$models$user$HealthTrackerType;

    static {
        // Sized from values() at runtime, so the ordinals of the loaded enum always fit.
        int[] ordinals = new int[HealthTrackerType.values().length];
        try {
            ordinals[HealthTrackerType.Both.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; left unmapped
        }
        try {
            ordinals[HealthTrackerType.CyrorenMat.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; left unmapped
        }
        $SwitchMap$com$galrario$data$remote$models$user$HealthTrackerType = ordinals;
    }
}
