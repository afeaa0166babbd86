// Stands in for the unserved androidx.databinding runtime (databinding-runtime): ObservableInt.
package androidx.databinding;

import java.io.Serializable;

/** An int holder that notifies its callbacks when the value changes. */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
