/*
 * Immutable value pairing an initial and a final reading, each holding a float amplitude, an int
 * level and an int lamp level. equals, hashCode and toString all cover all six fields in the same
 * order. Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package app.sleep3;

public final class AmplitudeLevelUiItem {
    public final float initialAmplitude;
    public final int initialAmplitudeLevel;
    public final int initialAmplitudeLampLevel;
    public final float finalAmplitude;
    public final int finalAmplitudeLevel;
    public final int finalAmplitudeLampLevel;

    public AmplitudeLevelUiItem(float initialAmplitude, int initialAmplitudeLevel, int initialAmplitudeLampLevel, float finalAmplitude, int finalAmplitudeLevel, int finalAmplitudeLampLevel) {
        this.initialAmplitude = initialAmplitude;
        this.initialAmplitudeLevel = initialAmplitudeLevel;
        this.initialAmplitudeLampLevel = initialAmplitudeLampLevel;
        this.finalAmplitude = finalAmplitude;
        this.finalAmplitudeLevel = finalAmplitudeLevel;
        this.finalAmplitudeLampLevel = finalAmplitudeLampLevel;
    }

    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AmplitudeLevelUiItem)) {
            return false;
        } else {
            AmplitudeLevelUiItem item = (AmplitudeLevelUiItem)other;
            if (Float.compare(this.initialAmplitude, item.initialAmplitude) != 0) {
                return false;
            } else if (this.initialAmplitudeLevel != item.initialAmplitudeLevel) {
                return false;
            } else if (this.initialAmplitudeLampLevel != item.initialAmplitudeLampLevel) {
                return false;
            } else if (Float.compare(this.finalAmplitude, item.finalAmplitude) != 0) {
                return false;
            } else if (this.finalAmplitudeLevel != item.finalAmplitudeLevel) {
                return false;
            } else {
                return this.finalAmplitudeLampLevel == item.finalAmplitudeLampLevel;
            }
        }
    }

    /**
     * Builds a base-31 polynomial over the six fields in declaration order; the last field is
     * added without a final multiply. For example, with initialAmplitudeLevel 1 and every other
     * field 0, the hash goes 31, 961, 29791, 923521 and returns 923521, which is 31 to the fourth
     * power.
     */
    @Override
    public final int hashCode() {
        int value = Float.hashCode(this.initialAmplitude) * 31;
        int hash = (value + Integer.hashCode(this.initialAmplitudeLevel)) * 31;
        value = this.initialAmplitudeLampLevel;
        hash = (hash + Integer.hashCode(value)) * 31;
        int next = Float.hashCode(this.finalAmplitude);
        int result = 31 * (hash + next);
        next = this.finalAmplitudeLevel;
        result = (result + Integer.hashCode(next)) * 31;
        next = this.finalAmplitudeLampLevel;
        return result + next;
    }

    /**
     * Copies the fields to locals, then builds "AmplitudeLevelUiItem(initialAmplitude=..., ...,
     * finalAmplitudeLampLevel=...)" with every field in declaration order.
     */
    @Override
    public final String toString() {
        float initial = this.initialAmplitude;
        int initialLevel = this.initialAmplitudeLevel;
        int initialLampLevel = this.initialAmplitudeLampLevel;
        float last = this.finalAmplitude;
        int lastLevel = this.finalAmplitudeLevel;
        int lastLampLevel = this.finalAmplitudeLampLevel;
        StringBuilder sb = new StringBuilder();
        sb.append("AmplitudeLevelUiItem(initialAmplitude=");
        sb.append(initial);
        sb.append(", initialAmplitudeLevel=");
        sb.append(initialLevel);
        sb.append(", initialAmplitudeLampLevel=");
        sb.append(initialLampLevel);
        sb.append(", finalAmplitude=");
        sb.append(last);
        sb.append(", finalAmplitudeLevel=");
        sb.append(lastLevel);
        sb.append(", finalAmplitudeLampLevel=");
        sb.append(lastLampLevel);
        sb.append(")");
        return sb.toString();
    }
}
