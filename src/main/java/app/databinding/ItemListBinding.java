/*
 * Binds a layout whose views are registered only by id and receive no values. setVariable accepts
 * four variable ids and casts each value to its expected type; only the list under id 44 is kept,
 * in boundValue. A change reported on observed field 0 marks bit 0x1, invalidateAll marks 0x10,
 * and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.List;

import app.sleep.history.IntervalSource;
import app.sleep.history.SleepHistoryState;

public final class ItemListBinding extends ObjectBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Eight layout ids map to bindings slots 1 to 8.
        sViewsWithIds.put(R.id.content3, 1);
        sViewsWithIds.put(R.id.label4, 2);
        sViewsWithIds.put(R.id.label2, 3);
        sViewsWithIds.put(R.id.label6, 4);
        sViewsWithIds.put(R.id.label7, 5);
        sViewsWithIds.put(R.id.label5, 6);
        sViewsWithIds.put(R.id.label1, 7);
        sViewsWithIds.put(R.id.label3, 8);
    }

    public ItemListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // None of these branches sets a dirty bit or requests a rebind; a value of the wrong type
        // still throws from its cast.
        if (34 == variableId) {
            IntervalSource dateTimePickerUIState = (IntervalSource) variable;
        }
        else if (73 == variableId) {
            SleepHistoryState historicItemState = (SleepHistoryState) variable;
        }
        else if (44 == variableId) {
            boundValue = (List) variable;
        }
        else if (48 == variableId) {
            String nightDate = (String) variable;
        }
        else {
            // Returning false tells the caller the id matches no variable of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistoricItemState((SleepHistoryState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHistoricItemState(SleepHistoryState historicItemState, int fieldId) {
        // Field id 0 signals a change of the whole object; other ids return false, so no rebind is
        // requested for them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
