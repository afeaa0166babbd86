/*
 * Enumerates question stages with explicit codes 0 to 4 that match declaration order; getValue
 * returns the stored code, not the ordinal.
 */
package app.survey2;

import app.json.enums.IntValue;

public enum QuestionStage implements IntValue {
    StartingQuestion(0),
    IntermediateQuestion(1),
    SurveyResult(2),
    Information(3),
    Default(4);

    public final int value;

    QuestionStage(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
