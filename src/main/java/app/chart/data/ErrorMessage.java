/*
 * Three error states, each holding title and message string resources and an optional icon style.
 */
package app.chart.data;

import app.ui.TextAppearance;
import com.galrario.R;

public enum ErrorMessage {
    NoInternet(R.string.permission_step_internet_connection_message, R.string.error_message_no_internet_message, null, 12),
    Exception(R.string.error_message_exception_title, R.string.error_message_exception_message, null, 12),
    NoData(0, R.string.error_message_no_data_message, TextAppearance.Heading3, 4);
    
    public final TextAppearance fallbackStyle;
    public final TextAppearance iconStyle;
    public final int messageRes;
    public final int titleRes;

    /**
     * NoInternet and Exception pass defaults 12 (8 + 4), so bit 8 is set and they get a null
     * iconStyle whatever was passed. NoData passes 4, which leaves the bit clear, so it keeps
     * Heading3. fallbackStyle is null for every constant.
     */
    ErrorMessage(int titleRes, int messageRes, TextAppearance iconStyle, int defaults) {
        // Bit 8 of the defaults mask means no icon style was given
        TextAppearance resolvedIconStyle = (defaults & 8) != 0 ? null : iconStyle;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.fallbackStyle = null;
        this.iconStyle = resolvedIconStyle;
    }
}
