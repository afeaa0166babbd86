/*
 * Binds a settings screen whose root is a ScrollView and whose twelve other views are found only
 * by id. Nothing is bound to those views, so the class only keeps a dirty flag for the binding
 * framework. The constructor maps thirteen slots, clears the root's tag, tags the root with this
 * binding and starts with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileSettingsBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as pending until invalidateAll in the constructor sets it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.profile_settings_binding, 1);
        sViewsWithIds.put(R.id.profile_settings_binding_10, 2);
        sViewsWithIds.put(R.id.profile_settings_binding_11, 3);
        sViewsWithIds.put(R.id.profile_settings_binding_5, 4);
        sViewsWithIds.put(R.id.profile_settings_binding_8, 5);
        sViewsWithIds.put(R.id.profile_settings_binding_3, 6);
        sViewsWithIds.put(R.id.profile_settings_binding_7, 7);
        sViewsWithIds.put(R.id.profile_settings_binding_9, 8);
        sViewsWithIds.put(R.id.profile_settings_binding_4, 9);
        sViewsWithIds.put(R.id.profile_settings_binding_6, 10);
        sViewsWithIds.put(R.id.profile_settings_binding_2, 11);
        sViewsWithIds.put(R.id.bar2, 12);
    }

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: index 0 holds the root, and sViewsWithIds places the twelve ids at
        // indexes 1 to 12.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bindings exist, so a pass only clears the flag and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
