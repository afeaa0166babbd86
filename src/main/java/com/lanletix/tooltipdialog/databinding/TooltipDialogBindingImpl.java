/*
 * Connects the tooltip_dialog views to TooltipDialogBinding and keeps only a dirty flag, because
 * nothing is bound into the views. The constructor has mapBindings use sViewsWithIds to put each
 * view that has an id into a fixed slot of a 22-entry array. It then hands those slots to the
 * superclass. Variable and field-change calls return without effect, and executeBindings only
 * clears the flag that invalidateAll sets.
 */
package com.lanletix.tooltipdialog.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanletix.tooltipdialog.R;


public class TooltipDialogBindingImpl extends TooltipDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array, 1 through 21, and slot 0 holds the
        // root. The constructor's casts read these exact slots, so changing a number here requires
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_top_arrow, 2);
        sViewsWithIds.put(R.id.grp_dialog, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.dot_progress_bar, 8);
        sViewsWithIds.put(R.id.btn_positive, 9);
        sViewsWithIds.put(R.id.btn_negative, 10);
        sViewsWithIds.put(R.id.cyroren_container, 11);
        sViewsWithIds.put(R.id.inspire_use_container, 12);
        sViewsWithIds.put(R.id.inspire_use_icon, 13);
        sViewsWithIds.put(R.id.inspire_use_title, 14);
        sViewsWithIds.put(R.id.inspire_use_data, 15);
        sViewsWithIds.put(R.id.sleep_time_container, 16);
        sViewsWithIds.put(R.id.sleep_time_icon, 17);
        sViewsWithIds.put(R.id.sleep_time_title, 18);
        sViewsWithIds.put(R.id.sleep_time_data, 19);
        sViewsWithIds.put(R.id.iv_bottom_arrow, 20);
        sViewsWithIds.put(R.id.iv_bottom_arrow_cyroren, 21);
    }

    public TooltipDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root in slot 0 plus the 21 slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TooltipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lanletix.tooltipdialog.DotProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // The root's tag is the layout tag the mapper checked. It is cleared before setRootTag
        // attaches this binding to the root.
        this.grpContent.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point, and this
        // call replaces it with 1. A new binding therefore reports pending bindings until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, including ids from BR, but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag; no view is written. After this call,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
