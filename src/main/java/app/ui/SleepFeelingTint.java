/*
 * Abstract class with only an empty public constructor and no other members.
 */
package app.ui;

public abstract class SleepFeelingTint {

    public SleepFeelingTint() {
    }

}
