package app.io.serial;

import java.io.Serializable;

/**
 * Marker interface extending {@link Serializable}.
 */
public interface SerializableContract extends Serializable {
}
