/*
 * Lists the alerts of the Cyroren sleep screen. Each alert pairs a numeric id, exposed through
 * IntValue, with string resource ids for its title, message, primary action and secondary action.
 * The ids are not contiguous, since 4 is skipped. The first five constants go through the
 * six-argument constructor, which fills in defaults. Only the last constant passes all five ids
 * directly.
 */
package app.sleep.cyroren;

import app.json.enums.IntValue;

public enum AlertType implements IntValue {

    NORMAL(0, 0, 0, 0, 30, 0),
    INSPIRE_DATA_UPLOADING(1, R.string.alert_type_inspire_data_uploading_title, R.string.alert_type_inspire_data_uploading_message, 0, 16, 0),
    CYROREN_DATA_UNAVAILABLE(2, R.string.alert_type_cyroren_data_unavailable_title, R.string.alert_type_cyroren_data_unavailable_message, R.string.alert_type_cyroren_data_unavailable_action, 16, 0),
    CYROREN_MAT_DISASSOCIATED(3, R.string.alert_type_cyroren_mat_disassociated_title, R.string.alert_type_cyroren_mat_disassociated_message, R.string.alert_type_cyroren_mat_disassociated_action, 16, 0),
    NEW_INSPIRE_DATA_UNAVAILABLE(5, R.string.uh_uh, R.string.ensure_inspire_device_is_paired_and_synced, R.string.sync_inspire_device, 16, 0),
    INSPIRE_DATA_NOT_UPLOADING_AUTOMATICALLY(6, R.string.alert_type_inspire_data_not_uploading_automatically_title, R.string.alert_type_inspire_data_not_uploading_automatically_message, R.string.sync_inspire_device, R.string.alert_type_inspire_data_not_uploading_automatically_secondary_action);

    public final int stepId;
    public final int titleId;
    public final int messageId;
    public final int actionId;
    public final int secondaryActionId;

    @Override
    public final int getValue() {
        return this.stepId;
    }

    /**
     * This stores the ids as given. Only INSPIRE_DATA_NOT_UPLOADING_AUTOMATICALLY calls it
     * directly, so it alone keeps its own secondary action.
     */
    private AlertType(final int stepId, final int titleId, final int messageId, final int actionId, final int secondaryActionId) {
        this.stepId = stepId;
        this.titleId = titleId;
        this.messageId = messageId;
        this.actionId = actionId;
        this.secondaryActionId = secondaryActionId;
    }

    // Ids flagged in defaultsMask fall back to their defaults; the secondary action id always takes its default.
    private AlertType(final int stepId, final int titleId, final int messageId, final int actionId, final int defaultsMask, final int ignored) {
        // NORMAL passes mask 30, which has bits 2, 4 and 8 set. Its title and message therefore
        // become header_ui_item_int and its actionId becomes 0. The other constants pass 16, which
        // sets none of those bits, so their title, message and action ids stay as given.
        this(stepId, (defaultsMask & 2) != 0 ? R.string.header_ui_item_int : titleId, (defaultsMask & 4) != 0 ? R.string.header_ui_item_int : messageId, (defaultsMask & 8) != 0 ? 0 : actionId, R.string.header_ui_item_int);
    }
}
