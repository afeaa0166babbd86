/*
 * Enumerates content encodings, each constant carrying a fixed integer code that getValue exposes
 * through IntValue.
 */
package app.model2;

import app.json.enums.IntValue;

public enum ContentEncoding implements IntValue {
    NotEncoded(0),
    Base64EncodedUtf8(1),
    BytesEncodedUtf8(2);

    public final int value;

    ContentEncoding(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
