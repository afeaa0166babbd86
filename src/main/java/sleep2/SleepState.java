package sleep2;

public enum SleepState {
    /**
     * Default uses 0 for both ids, so callers should not resolve resources for it.
     */
    Default(0, 0),
    InspireOn(2131231354, 2131886324),
    InspireOff(2131231355, 2131886323),
    Pause(2131231357, 2131886342),
    InBed(2131231353, 2131886319),
    OutOfBed(2131231356, 2131886339),
    FellAsleep(2131231352, 2131886311),
    WokeUp(2131231360, 2131886373);
    
    // Drawable resource id of the state's icon.
    public final int iconRes;
    // String resource id of the state's label.
    public final int labelRes;

    SleepState(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
