/*
 * Binds a survey step item to a layout with a button, a container and two text views, and sends
 * button clicks to an article presenter. setVariable stores the item (id 47) in the inherited
 * footerView slot and the presenter (id 34) in the model slot, and each sets a dirty bit.
 * executeBindings later reads and clears those bits and updates only the views the bits cover. The
 * item is also registered as observable local field 0, so its own change notifications set the
 * same bit as replacing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.article4.ArticleView;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.ui.item.SurveyStepUiItem;

public final class ClickableTextBinding extends ContactListBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits: 1 means the item changed, 2 the presenter changed, 4 a full rebind. The
     * constructor's invalidateAll replaces this initial value with 4.
     */
    public long mDirtyFlags = -1;

    public final ClickListener clickHandler;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: 0 to 3 from the layout's binding tags, and 4 and 5 from the
        // ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[1], 0);

        Guideline guideline = (Guideline) bindings[5];
        ImageView headerView = (ImageView) bindings[4];
        
        ((Button) this.primaryView).setTag(null);
        ((ConstraintLayout) this.secondaryView).setTag(null);
        ((TextView) this.titleView).setTag(null);
        ((TextView) this.subtitleView).setTag(null);

        setRootTag(root);

        // This binding is the callback passed to the listener, and the listener is attached to the
        // button only during a full rebind.
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.clickable_text_binding, 4);
        sViewsWithIds.put(R.id.ralla_rex_status_binding, 5);
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Both values are read at click time, so a presenter set after binding is still used; if
        // either is null the click does nothing.
        final SurveyStepUiItem boundUiItem = (SurveyStepUiItem) this.footerView;
        final ArticleView presenter = (ArticleView) this.model;

        if (presenter != null && boundUiItem != null) {
            presenter.showError(boundUiItem.getId());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final SurveyStepUiItem model = (SurveyStepUiItem) this.footerView;
        String title = null;
        String description = null;
        
        // Mask 5 covers the item bit and the full-rebind bit, so replacing only the presenter (bit
        // 2) re-reads nothing. A null item leaves both strings null and clears the texts.
        if ((dirtyFlags & 5) != 0) {
            if (model != null) {
                title = model.getTitle();
                description = model.getDescription();
            }
        }
        
        // Styles and the click listener are set only on a full rebind; item or presenter changes
        // alone do not reapply them.
        if ((dirtyFlags & 4) != 0) {
            ConnectionViewBindings.applyTextAppearance((Button) this.primaryView, TextAppearance.ButtonNormal);
            ((Button) this.primaryView).setOnClickListener(clickHandler);
            ConnectionViewBindings.applyTextAppearance((TextView) this.titleView, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance((TextView) this.subtitleView, TextAppearance.Heading1);
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText((TextView) this.titleView, description);
            TextViewBindingAdapter.setText((TextView) this.subtitleView, title);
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
                return onChangeFooterView((SurveyStepUiItem) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeFooterView(SurveyStepUiItem footerView, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            SurveyStepUiItem item = (SurveyStepUiItem) variable;
            // Re-points local field 0 at the new item so its change notifications reach
            // onFieldChange.
            updateRegistration(0, item);
            this.footerView = item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        }
        else if (34 == variableId) {
            this.model = (ArticleView) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
