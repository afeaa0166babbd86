/*
 * Two content kinds with fixed integer codes, Article 0 and Asset 1, returned by getValue.
 */
package app.model;

import app.json.enums.IntValue;

public enum ContentType implements IntValue {
    Article(0), Asset(1);

    public final int value;

    @Override
    public int getValue() {
        return value;
    }

    ContentType(int value) {
        this.value = value;
    }
}
