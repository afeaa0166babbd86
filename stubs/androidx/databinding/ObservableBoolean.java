// Stands in for the unserved androidx.databinding runtime (databinding-runtime): ObservableBoolean.
package androidx.databinding;

import java.io.Serializable;

/** A boolean holder that notifies its callbacks when the value changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
