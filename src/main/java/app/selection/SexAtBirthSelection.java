/*
 * Marks the selection valid only if the chosen field is exactly ProfileField.SexAtBirth, and
 * applies that check only while the selection is required.
 */
package app.selection;

import app.profile.fields.ProfileField;

/**
 * The sex at birth selection.
 */
public final class SexAtBirthSelection extends ConditionalSelection {

    public ProfileField selected;

    public SexAtBirthSelection() {
        super();
    }

    @Override
    public final void validate() {
        // When not required, isValid is left untouched and keeps any earlier result; a null
        // selection fails the check.
        if (required) {
            isValid = selected == ProfileField.SexAtBirth;
        }
    }

    @Override
    public final ProfileField getValue() {
        return selected;
    }
}
