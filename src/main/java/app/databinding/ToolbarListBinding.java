/*
 * Binds a toolbar list screen to an ArticleDetailsState. It shows or hides the content group from
 * the state's observable loading flag and styles the empty text. setListState registers the state
 * as observable local field 1, and executeBindings registers its loading field as local field 0.
 * Replacing the state, a whole-state change notification or a new loading value each sets a dirty
 * bit and triggers a rebind. The loading field is re-registered on every pass that re-reads it, so
 * a state that returns a new field object is followed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.feature.viewmodel.ArticleDetailsState;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ToolbarListBinding extends ListScreenBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 means the loading value changed, bit 2 the state was replaced or changed, and bit 4 a
     * full rebind. The constructor's invalidateAll overwrites the initial -1 with 4.
     */
    public long mDirtyFlags = -1;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots: 0 to 2 from binding tags, and 3 to 6 from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Group) bindings[2], (EpoxyRecyclerView) bindings[4],
                (Toolbar) bindings[3], (TextView) bindings[1]);

        ProgressBar progressIndicator = (ProgressBar) bindings[5];
        View dividerView = (View) bindings[6];

        this.contentGroup.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.emptyText.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbar2, 3);
        sViewsWithIds.put(R.id.toolbar_list_binding, 4);
        sViewsWithIds.put(R.id.progressIndicator, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
    }

    @Override
    public final void setListState(ArticleDetailsState isLoading) {
        // Registering before assigning makes the binding listen to the new state and drop the old
        // one.
        updateRegistration(1, isLoading);
        mListState = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 41 is the same id that setVariable routes here.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final ArticleDetailsState listState = mListState;

        ObservableField<Boolean> loading = null;
        boolean loadingGet = false;
        
        if ((dirtyFlags & 7) != 0) {
            if (listState != null) {
                loading = listState.getLoading();
            }
            // Re-points local field 0 at the current loading field, or unregisters it when the
            // state or its field is null.
            updateRegistration(0, loading);

            // safeUnbox turns a null Boolean into false, so a null state or a missing loading
            // field gives false.
            loadingGet = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
        }
        
        if ((dirtyFlags & 7) != 0) {
            ConnectionViewBindings.setVisibleOrGone(this.contentGroup, loadingGet);
        }
        // Only a full rebind restyles the empty text. After loading.set(...) the flags are 1, and
        // 1 & 4 is 0.
        if ((dirtyFlags & 4) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.emptyText, TextAppearance.Heading3);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeListState((ArticleDetailsState) object, fieldId);
        }
        return false;
    }
    
    /**
     * Only fieldId 0 marks the value dirty; other ids return false.
     */
    private boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(ArticleDetailsState ListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setListState((ArticleDetailsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
