package app.selection;

import app.profile.fields.ProfileField;

/**
 * The abstract conditional selection.
 *
 * A selection that is only validated while it is required.
 */
public abstract class ConditionalSelection {
    /**
     * Whether or not it is a valid selection.
     */
    public boolean isValid;
    /**
     * Whether this selection has to be validated.
     */
    public boolean required;

    /**
     * Valid by default, so an optional selection passes until it is checked.
     */
    public ConditionalSelection() {
        this.isValid = true;
    }

    /**
     * Validates this instance.
     * If the required flag is not flagged, it does not need validation.
     */
    public abstract void validate();

    /**
     * Gets the value of this selection instance.
     *
     * @return the selected value
     */
    public abstract ProfileField getValue();
}
