/*
 * Rating levels, each carrying the int code that getValue() returns plus string and color resource
 * ids for display. Codes 0 to 4 follow declaration order; Neutral's title uses R.string.no, and
 * NoData shares Neutral's color.
 */
package app.rating;

import app.json.enums.IntValue;

public enum ScoreLevel implements IntValue {
    Great(0, R.string.rating_great_title, R.color.green1),
    PayAttention(1, R.string.rating_pay_attention_title, R.color.amber),
    Good(2, R.string.rating_good_title, R.color.light_green1),
    Neutral(3, R.string.no, R.color.greyDark6),
    NoData(4, R.string.rating_no_data_title, R.color.greyDark6);

    public final int value;
    public final int titleRes;
    public final int colorRes;

    ScoreLevel(int value, int titleRes, int colorRes) {
        this.value = value;
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
