package app.strength;

public enum StrengthLevel  {
    /**
     * Arguments are level, label resource, then max percent; note Strong has level 0, not 3.
     */
    Weak(1, 2131886126, 33),
    Moderate(2, 2131886122, 66),
    Strong(0, 2131886125, 100);

    public final int level;
    public final int maxPercent;
    public final int labelResId;

    StrengthLevel(int level, int labelResId, int maxPercent) {
        this.level = level;
        this.maxPercent = maxPercent;
        this.labelResId = labelResId;
    }

}
