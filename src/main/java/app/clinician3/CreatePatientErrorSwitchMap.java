/*
 * Builds a table turning CreateNewPatientErrors ordinals into case numbers starting at 1, filled
 * once in the static initializer.
 */
package app.clinician3;

import com.galrario.data.remote.models.clinician.CreateNewPatientErrors;

// Ordinal lookup table for switches over CreateNewPatientErrors.
public abstract class CreatePatientErrorSwitchMap {
    public static final int[] $SwitchMap$com$galrario$data$remote$models$clinician$CreateNewPatientErrors;

    static {
        // EmailInUse reads 1, DeIdentifiedIdInUse reads 2, and any other error constant reads 0,
        // which matches no case.
        int[] ordinals = new int[CreateNewPatientErrors.values().length];
        try {
            ordinals[CreateNewPatientErrors.EmailInUse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreateNewPatientErrors.DeIdentifiedIdInUse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galrario$data$remote$models$clinician$CreateNewPatientErrors = ordinals;
    }
}
