/*
 * Builds a table, once at class load, indexed by ServiceAgreementType ordinal for switch dispatch:
 * GdprTerms maps to 1, TrackingTerms to 2, and every other constant stays 0.
 */
package app.serviceagreement;

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType;

public abstract class ServiceAgreementTypeMap {
    public static final int[] $SwitchMap$com$galrario$data$remote$models$serviceAgreements$ServiceAgreementType;

    static {
        int[] ordinals = new int[ServiceAgreementType.values().length];
        // NoSuchFieldError is caught so the table still builds if a constant is missing from the
        // enum at run time; that mapping is then skipped.
        try {
            ordinals[ServiceAgreementType.GdprTerms.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ServiceAgreementType.TrackingTerms.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galrario$data$remote$models$serviceAgreements$ServiceAgreementType = ordinals;
    }
}
