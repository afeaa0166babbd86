/*
 * Data binding for a home screen layout with bottom navigation that binds no variables of its own
 * and hands binding work to an included header binding. INCLUDES records that index 0 includes the
 * inline_error layout at view index 1, and idToIndex maps the other view ids to indexes 2 through
 * 8. Dirty state lives in mDirtyFlags, guarded by this binding's monitor. Invalidation, pending
 * checks, rebinding and the lifecycle owner are all passed on to headerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeActivityBinding extends BottomNavBinding {

    public static final IncludedLayouts INCLUDES = new IncludedLayouts(9);
    public static final SparseIntArray idToIndex;

    static {
        INCLUDES.setIncludes(0, new String[] {"inline_error"},
            new int[] {1}, new int[] {R.layout.inline_error});
        idToIndex =  new SparseIntArray();
        idToIndex.put(R.id.bottom_nav, 2);
        idToIndex.put(R.id.main_nav_host, 3);
        idToIndex.put(R.id.content, 4);
        idToIndex.put(R.id.app_bar, 5);
        idToIndex.put(R.id.divider, 6);
        idToIndex.put(R.id.toolbar, 7);
        idToIndex.put(R.id.toolbar_title, 8);
    }

    public long mDirtyFlags;

    public HomeActivityBinding(Object bindingComponent, View root, BottomNavigationView bottomNav,
            Group contentGroup, ActionButtonBindingBase headerView, Toolbar appBar, TextView toolbarTitle) {
        super(bindingComponent, root, bottomNav, contentGroup, headerView, appBar, toolbarTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-invalidation bit (0x2) rather than OR-ing it in, so earlier partial
            // flags are replaced; the header is invalidated separately because it keeps its own
            // flags.
            mDirtyFlags = 2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this binding or the included header still has work
        // queued.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderView((ActionButtonBindingBase) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderView(ActionButtonBindingBase headerView, int fieldId) {
        // Only a whole-object change (BR._all) on the header marks it dirty; per-property
        // notifications return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header's pending bindings; this layout has no expressions of
        // its own to evaluate.
        executeBindingsOn(headerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

}
