package app.chart.data;

/**
 * Holds the single LARGE instance; its second constructor argument is 2.
 */
public final class ButtonStyleLarge extends SleepQualityBadgeType {
    public static final ButtonStyleLarge LARGE;

    public ButtonStyleLarge(int id, int value) {
        super(id, value);
    }

    static {
        ButtonStyleLarge buttonStyleLarge = new ButtonStyleLarge(2131886303, 2);
        LARGE = buttonStyleLarge;
    }
}
