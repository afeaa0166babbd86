package app.sleep.cyroren;

import app.json.enums.IntValue;

/**
 * getValue returns stepId, not the ordinal, so step 4 is absent and lookups by value must not
 * assume contiguous ids.
 */
public enum AlertType implements IntValue {

    NORMAL(0, 0, 0, 0, 30, 0),
    INSPIRE_DATA_UPLOADING(1, 2131886322, 2131886289, 0, 16, 0),
    CYROREN_DATA_UNAVAILABLE(2, 2131886369, 2131886291, 2131886099, 16, 0),
    CYROREN_MAT_DISASSOCIATED(3, 2131886371, 2131886294, 2131886128, 16, 0),
    NEW_INSPIRE_DATA_UNAVAILABLE(5, 2131886321, 2131886268, 2131886366, 16, 0),
    /**
     * This entry passes its own secondary action id, so it skips the mask-based constructor and
     * its default.
     */
    INSPIRE_DATA_NOT_UPLOADING_AUTOMATICALLY(6, 2131886335, 2131886257, 2131886366, 2131886129);

    public final int stepId;
    public final int titleId;
    public final int messageId;
    public final int actionId;
    public final int secondaryActionId;

    @Override
    public final int getValue() {
        return this.stepId;
    }

    private AlertType(final int n2, final int titleId, final int messageId, final int actionId, final int secondaryActionId) {
        this.stepId = n2;
        this.titleId = titleId;
        this.messageId = messageId;
        this.actionId = actionId;
        this.secondaryActionId = secondaryActionId;
    }

    // Ids flagged in defaultsMask fall back to their defaults; the secondary action id always takes its default.
    private AlertType(final int n2, final int titleId, final int messageId, final int actionId, final int defaultsMask, final int ignored) {
        // Each bit that is set swaps in a default: 2 for the title, 4 for the message, 8 clears
        // the action to 0. With mask 16, 16 & 2, 16 & 4 and 16 & 8 are all 0, so the given ids are
        // kept.
        this(n2, (defaultsMask & 2) != 0 ? 2131886662 : titleId, (defaultsMask & 4) != 0 ? 2131886662 : messageId, (defaultsMask & 8) != 0 ? 0 : actionId, 2131886662);
    }
}
