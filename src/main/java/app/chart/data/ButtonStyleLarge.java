/*
 * Holds the single shared LARGE instance of this SleepQualityBadgeType subclass, created once in
 * the static block with its string resource and value 2.
 */
package app.chart.data;

import com.galrario.R;

public final class ButtonStyleLarge extends SleepQualityBadgeType {
    public static final ButtonStyleLarge LARGE;

    public ButtonStyleLarge(int id, int value) {
        super(id, value);
    }

    static {
        ButtonStyleLarge buttonStyleLarge = new ButtonStyleLarge(R.string.button_style_large_button_style_large, 2);
        LARGE = buttonStyleLarge;
    }
}
