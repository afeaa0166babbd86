/*
 * Holds the single shared NONE instance of this SleepQualityBadgeType subclass, created once in
 * the static block with a string resource and value 0.
 */
package app.chart.data;

import com.galrario.R;

public final class ButtonStyleNone extends SleepQualityBadgeType {
    public static final ButtonStyleNone NONE;

    public ButtonStyleNone(int id, int value) {
        super(id, value);
    }

    static {
        ButtonStyleNone buttonStyleNone = new ButtonStyleNone(R.string.sleep_consistency_ui_state_title, 0);
        NONE = buttonStyleNone;
    }
}
