/*
 * Holds the single shared FULL instance of this SleepQualityBadgeType subclass, created once in
 * the static block with its string resource and value 1.
 */
package app.chart.data;

import com.galrario.R;

public final class ButtonStyleFull extends SleepQualityBadgeType {
    public static final ButtonStyleFull FULL;

    public ButtonStyleFull(int id, int value) {
        super(id, value);
    }

    static {
        ButtonStyleFull buttonStyleFull = new ButtonStyleFull(R.string.button_style_full_button_style_full, 1);
        FULL = buttonStyleFull;
    }
}
