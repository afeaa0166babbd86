package app.chart.data;

/**
 * Holds the single FULL instance; its second constructor argument is 1.
 */
public final class ButtonStyleFull extends SleepQualityBadgeType {
    public static final ButtonStyleFull FULL;

    public ButtonStyleFull(int id, int value) {
        super(id, value);
    }

    static {
        ButtonStyleFull buttonStyleFull = new ButtonStyleFull(2131886358, 1);
        FULL = buttonStyleFull;
    }
}
