/*
 * Binds a screen layout holding a toolbar, a list and two text views to a view model, and styles
 * the two texts and wires a click on the title. Setters and observed-field callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the same lock, then updates the views. A click reads whatever view model is current, records an
 * interaction event and navigates. The constructor maps the views, checks the binding component
 * and builds the click listener before invalidateAll schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.base.BaseViewModel;
import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel;

import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.documentation.InspireDocumentationUiItem;
import app.navigation.SimpleNavigation;
import app.ui.TextAppearance;
import app.binding.component.ClickTracker;

public final class DocumentationBinding2 extends InspireDocumentationBinding implements ItemClickCallback {
    /**
     * Created in the constructor with this binding and id 1, and handed to the analytics adapter
     * together with the title view during a full binding pass.
     */
    public final ClickListener callback;
    /**
     * Bit 1 marks an item change, bit 2 a new view model and bit 4 a full invalidation; every read
     * and write happens while holding this binding's lock.
     */
    public long mDirtyFlags;
    /**
     * Lets mapBindings find three views by id and place them in slots 3 to 5 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar2, 3);
        sViewsWithIds.put(R.id.action_list_binding_2, 4);
        sViewsWithIds.put(R.id.documentation_binding2, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // app.binding.listeners.ItemClickCallback
    public final void onItemClick(int i, View view) {
        // Without a view model the click is dropped; the click id and the view are not used.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            baseViewModel.trackEvent("Interaction", "Button Press", "Acme manuals", null);
            baseViewModel.navigate(new SimpleNavigation(17));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a bit set while the views are
            // being updated survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Styling and tracking depend only on bit 4, so they run after invalidateAll, such as the
        // first pass after construction, but not after a new item or view model alone.
        if ((dirtyFlags & 4) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Link);
            this.mBindingComponent.getAnalyticsAdapter().track(this.titleText, null, this.callback);
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-invalidation
            // bit.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the observed item; changes reported for any other slot count as
        // unhandled.
        if (i != 0) {
            return false;
        }
        return onChangeItem((InspireDocumentationUiItem) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Id 47 is cast and accepted without being stored, id 34 goes to setViewModel, and any
        // other id returns false so the caller can report an unknown variable.
        if (47 == i) {
            InspireDocumentationUiItem item = (InspireDocumentationUiItem) obj;
            return true;
        }
        if (34 != i) {
            return false;
        }
        setViewModel((InspireDocumentationViewModel) obj);
        return true;
    }

    @Override // databinding.DocumentationBinding
    public final void setViewModel(InspireDocumentationViewModel inspireDocumentationViewModel) {
        this.viewModel = inspireDocumentationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    private boolean onChangeItem(InspireDocumentationUiItem documentationUiItem, int i) {
        // Property id 0 stands for a change of the whole object; it marks bit 1 and returns true
        // so the library schedules a rebind, while other property ids return false.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public DocumentationBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Asks for six view slots, filled from the layout's binding tags and from the ids in
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // The layout's views are resolved once and handed to the base binding.
    private DocumentationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (EpoxyRecyclerView) mapBindings[5], (Toolbar) mapBindings[3], (TextView) mapBindings[2], (TextView) mapBindings[1]);
        View spacer = (View) mapBindings[4];
        // All bits set keeps hasPendingBindings true until invalidateAll narrows the flags to 4.
        this.mDirtyFlags = -1L;
        // executeBindings calls getAnalyticsAdapter on the binding component, so a null component
        // is rejected here with an exception instead of failing during binding.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // The layout tags are needed only for mapping, so they are cleared from the root and both
        // text views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }
}
