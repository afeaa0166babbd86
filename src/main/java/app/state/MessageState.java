package app.state;

import app.chart.FeatureFlags;
import com.galrario.R;

public final class MessageState extends FeatureFlags {
    public final boolean enabled;
    public final int messageResId;

    public MessageState(boolean enabled, int messageResId) {
        this.enabled = enabled;
        this.messageResId = messageResId;
    }

    /**
     * The reserved argument is ignored; only bit 0 of the mask changes the result.
     */
    public MessageState(boolean enabled, int defaultsMask, int reserved) {
        // Bit 0 of the mask selects the default enabled flag; the message is always the fixed string resource
        this((defaultsMask & 1) != 0 ? true : enabled, R.string.message_state);
    }
}
