package app.chart.data;

/**
 * Holds the single NONE instance; its second constructor argument is 0.
 */
public final class ButtonStyleNone extends SleepQualityBadgeType {
    public static final ButtonStyleNone NONE;

    public ButtonStyleNone(int id, int value) {
        super(id, value);
    }

    static {
        ButtonStyleNone buttonStyleNone = new ButtonStyleNone(2131886349, 0);
        NONE = buttonStyleNone;
    }
}
