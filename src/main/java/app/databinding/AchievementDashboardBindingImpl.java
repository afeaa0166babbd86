/*
 * Styles the title of an achievement dashboard screen that pairs a toolbar with a list. The
 * binding accepts a view state and a view model through setVariable but keeps neither. Its only
 * visible work is the title style, applied in executeBindings when invalidateAll has set bit 0x4.
 * A change notice from an observed view state sets bit 0x1, which makes hasPendingBindings report
 * true, while executeBindings tests only bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.achievements.AchievementDashboardViewModel;

import app.achievement.ui.AchievementDashboardUiItem;

public final class AchievementDashboardBindingImpl extends ListToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids mapped to binding slots 2 to 4 for views that need no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 2);
        sViewsWithIds.put(R.id.action_list_binding_2, 3);
        sViewsWithIds.put(R.id.achievement_dashboard_binding_impl, 4);
    }

    public AchievementDashboardBindingImpl(Object bindingComponent, View root, EpoxyRecyclerView recyclerView, Toolbar toolbar, TextView title) {
        super(bindingComponent, root, recyclerView, toolbar, title);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, the bit that drives the title style.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Both variables are accepted, but nothing in this layout reads them
        boolean variableSet = true;
        if (47 == variableId) {
            // The cast still runs, so a value of the wrong type for id 47 or 34 throws
            // ClassCastException instead of returning false.
            AchievementDashboardUiItem viewState = (AchievementDashboardUiItem) variable;
        }
        else if (34 == variableId) {
            AchievementDashboardViewModel viewModel = (AchievementDashboardViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view state slot; any other slot is ignored and reports no
                // change.
                return onChangeViewState((AchievementDashboardUiItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(AchievementDashboardUiItem ViewState, int fieldId) {
        // Field id 0 stands for a change of the whole object, the only kind that dirties this
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent invalidateAll is not wiped before
            // it is seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                ConnectionViewBindings.applyTextAppearance(this.title, TextAppearance.Heading3);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 2 (0x4L): null
    flag mapping end*/
}
