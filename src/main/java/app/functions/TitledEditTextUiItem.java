/*
 * Describes a titled text field for data binding. Three fixed ints set its title resource, input
 * type and length limit, while observable fields carry the changing text, count, visibility and
 * error state. Equality, hashing and the string form use only the three ints.
 */
package app.functions;

import app.factory.AppUtils;
import app.list.ObservableModel;

import androidx.databinding.ObservableField;

public final class TitledEditTextUiItem extends ObservableModel {
    public final int titleRes;
    public final int inputType;
    public final int inputLength;

    public final ObservableField<String> text;
    public final ObservableField count;
    public final ObservableField visible;
    /**
     * The error text resource starts at 0 and the error stays hidden until something sets these
     * fields.
     */
    public final ObservableField<Integer> errorTextRes = new ObservableField<>(0);
    public final ObservableField<Boolean> isErrorVisible = new ObservableField<>(false);

    public TitledEditTextUiItem(int titleRes, int inputType, int inputLength) {
        this.titleRes = titleRes;
        this.inputType = inputType;
        this.inputLength = inputLength;

        // The text starts empty, the count at 0 and the field hidden.
        this.text = new ObservableField<>("");
        this.count = new ObservableField(0);
        this.visible = new ObservableField(false);
    }

    // Default-arguments constructor: input type is always 1, input length falls back to 255 when bit 4 of the mask is set.
    public TitledEditTextUiItem(int titleRes, int inputLength, int defaultsMask, int marker) {
        // With mask 4 the length becomes 255; with mask 0 the passed length is kept. The marker is
        // unused.
        this(titleRes, 1, (defaultsMask & 4) != 0 ? 255 : inputLength);
    }

    @Override
    public final  boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Observable fields are left out, so two items with different text still compare equal.
        if (!(obj instanceof TitledEditTextUiItem)) {
            return false;
        }
        TitledEditTextUiItem other = (TitledEditTextUiItem) obj;
        if (this.titleRes != other.titleRes) {
            return false;
        }
        if (this.inputType != other.inputType) {
            return false;
        }
        if (this.inputLength != other.inputLength) {
            return false;
        }
        return true;
    }

    @Override
    public final  int hashCode() {
        int hash = Integer.hashCode(this.titleRes);
        // Computes ((titleRes*31)+inputType)*31+inputLength; for example 2, 1, 255 gives 63*31+255
        // = 2208.
        return Integer.hashCode(this.inputLength) + (hash * 31 + Integer.hashCode(this.inputType)) * 31;
    }

    @Override
    public final  String toString() {
        StringBuilder sb = new StringBuilder("TitledEditTextUiItem(titleRes=")
                .append(this.titleRes).append(", inputType=")
                .append(this.inputType).append(", inputLength=");
        return AppUtils.appendIntThenString(sb, ")", this.inputLength);
    }
}
