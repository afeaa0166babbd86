/*
 * Enumerates question input styles coded 0 to 2; getValue returns the explicit code rather than
 * the ordinal.
 */
package app.survey2;

import app.json.enums.IntValue;

public enum QuestionType implements IntValue {
    RadioOptions(0),
    Dropdown(1),
    Multiselect(2);

    public final int value;

    QuestionType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }


}
