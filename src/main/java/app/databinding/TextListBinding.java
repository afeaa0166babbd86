/*
 * Binds a title string into the list screen's title view. A String set as variable 76 goes through
 * setText, which stores it, sets dirty bit 0x1, announces property 76 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings writes the stored text whenever either bit is
 * present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class TextListBinding extends ItemListBinding2 {
    public long mDirtyFlags;

    /**
     * Seven view ids map to indexes 2 through 8; index 1 does not appear in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
    viewIdMap.put(R.id.text_list_binding, 2);
    viewIdMap.put(R.id.text_list_binding_2, 3);
    viewIdMap.put(R.id.text_list_binding_6, 4);
    viewIdMap.put(R.id.text_list_binding_5, 5);
    viewIdMap.put(R.id.text_list_binding_4, 6);
    viewIdMap.put(R.id.text_list_binding_3, 7);
    viewIdMap.put(R.id.recyclerView2, 8);
    }
    public TextListBinding(View root, TextView titleView, EpoxyRecyclerView recyclerView, Object contentView) {
        super(root, titleView, recyclerView, contentView);
    }
    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textValue = this.text;
        // Mask 3 matches both bits; if no text was ever set, the title is given null.
        if ((3 & jDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, textValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which loses nothing because 0x2
                // alone still rewrites the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (76 == variableId) {
            // Goes through setText, so the dirty bit and change notice are handled exactly as in a
            // direct call.
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Synchronized because executeBindings reads and clears mDirtyFlags under the same
            // lock.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }


}
