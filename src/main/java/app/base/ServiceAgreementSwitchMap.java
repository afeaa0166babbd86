/*
 * Static lookup from a ServiceAgreementType ordinal to a case number: TermsOfService gives 1,
 * PrivacyPolicy 2, GdprTerms 3 and TrackingTerms 4. Any other constant is left at 0, which matches
 * no case.
 */
package app.base;

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType;

import app.ble.ArrayAllocator;

// Maps ServiceAgreementType ordinals to switch case labels.
public abstract class ServiceAgreementSwitchMap {
    public static final int[] $SwitchMap$com$galrario$data$remote$models$serviceAgreements$ServiceAgreementType;

    static {
        // Sized from values(), so every ordinal has a slot, including ordinals that are not listed
        // below.
        int[] is = new int[ServiceAgreementType.values().length];
        try {
            // A NoSuchFieldError from a constant that is absent at run time is swallowed, so the
            // remaining entries are still filled.
            is[ServiceAgreementType.TermsOfService.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ServiceAgreementType.PrivacyPolicy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ServiceAgreementType.GdprTerms.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ServiceAgreementType.TrackingTerms.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The field holds this first table.
        $SwitchMap$com$galrario$data$remote$models$serviceAgreements$ServiceAgreementType = is;
        int[] is1 = new int[ArrayAllocator.allocate(6).length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
