/*
 * Immutable value holding an amplitude reading with an integer level and a lamp count. equals,
 * hashCode and toString all cover the same three fields, so two instances built from equal
 * arguments compare equal and hash alike.
 */
package app.amplitude;

import app.factory.AppUtils;

import java.io.Serializable;

public final class AmplitudeEntity implements Serializable {
    public final float amplitude;
    public final int level;
    public final int lamps;

    public AmplitudeEntity(final float amplitude, final int level, final int lamps) {
        this.amplitude = amplitude;
        this.level = level;
        this.lamps = lamps;
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof AmplitudeEntity)) return false;
        final AmplitudeEntity amplitudeEntity = (AmplitudeEntity)o;
        // Float.compare is used instead of ==, so NaN matches NaN and 0.0 differs from -0.0, the
        // same rules Float.hashCode follows.
        return Float.compare(this.amplitude, amplitudeEntity.amplitude) == 0 && this.level == amplitudeEntity.level && this.lamps == amplitudeEntity.lamps;
    }

    public int hashCode() {
        return Integer.hashCode(this.lamps) + (Float.hashCode(this.amplitude) * 31 + Integer.hashCode(this.level)) * 31;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("AmplitudeEntity(initial=");
        sb.append(this.amplitude);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", lamps=");
        return AppUtils.appendIntThenString(sb, ")", this.lamps);
    }
}
