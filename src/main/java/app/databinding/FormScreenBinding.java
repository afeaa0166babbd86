/*
 * Concrete form binding with no variables: it hands its eight views straight to FormBinding and
 * keeps a map of eleven view ids to indexes 1 through 11. executeBindings only clears the dirty
 * flags, so no view is written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class FormScreenBinding extends FormBinding {
    public long mDirtyFlags;
    
    /**
     * Holds eleven ids, including a divider, which is more than the eight views the constructor
     * takes.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
    viewIdMap.put(R.id.screen_layout_binding3_2, 1);
    viewIdMap.put(R.id.screen_layout_binding_8, 2);
    viewIdMap.put(R.id.form_screen_binding_4, 3);
    viewIdMap.put(R.id.form_screen_binding_2, 4);
    viewIdMap.put(R.id.form_screen_binding_5, 5);
    viewIdMap.put(R.id.form_screen_binding_3, 6);
    viewIdMap.put(R.id.form_screen_binding_6, 7);
    viewIdMap.put(R.id.form_screen_binding, 8);
    viewIdMap.put(R.id.divider5, 9);
    viewIdMap.put(R.id.screen_layout_binding, 10);
    viewIdMap.put(R.id.screen_layout_binding_2, 11);
    }
    /**
     * Arguments are forwarded by position, not by name: rootLayout becomes titleView, secondLabel
     * becomes subtitleView, firstInput becomes captionView, and the EditTexts labelView and
     * labelValue become firstInput and secondInput. firstLabelView becomes labelView, helloWorld
     * becomes hintView and hintView becomes errorView.
     */
    public FormScreenBinding(Object contentView, View root, TextView rootLayout, TextView secondLabel, TextView firstInput, EditText labelView, EditText labelValue, TextView firstLabelView, TextView helloWorld, TextView hintView) {
        super(contentView, root, rootLayout, secondLabel, firstInput, labelView, labelValue, firstLabelView, helloWorld, hintView);
    }
    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
