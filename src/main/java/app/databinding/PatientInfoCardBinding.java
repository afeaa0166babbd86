/*
 * Binds a clickable card. On a full rebind it styles two text views and attaches click tracking to
 * the container, and a click calls the stored EventCallback with the stored SectionClick payload.
 * Setting either variable marks a dirty bit but changes no view, because executeBindings acts only
 * on the full-rebind bit 0x4; the variables are read when the click arrives.
 */
package app.databinding;

import android.view.View;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.listeners.ClickListener;
import app.ui.TextAppearance;
import app.binding.component.ClickTracker;
import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;

public final class PatientInfoCardBinding extends CardBaseBinding implements ItemClickCallback {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions are mapped to array indices 3 and 4 so
        // mapBindings can place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
    }
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickListener mCallback12;

    public PatientInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views in all: index 0 is the container, 1 and 2 are the text views, and 3 and 4 are
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PatientInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        ImageView bannerIcon = (ImageView) bindings[4];
        ImageView banner = (ImageView) bindings[3];
        // A binding component is required because executeBindings uses
        // mBindingComponent.getAnalyticsAdapter() for the container's click tracking.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        ((ConstraintLayout) this.container).setTag(null);
        ((TextView) this.labelView).setTag(null);
        ((TextView) this.iconView).setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; bits 0x1 and 0x2 come from the two setters.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 34 stores the event callback and 55 the payload, while other ids return false;
            // both values are kept in fields rather than pushed into views.
            if (34 == variableId) {
                setOnEvent((EventCallback) variable);
            }
            else if (55 == variableId) {
                setPayload((SectionClick) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private void setOnEvent(EventCallback OnEvent) {
        this.actionView = OnEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    private void setPayload(SectionClick Payload) {
        this.payload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no change notification is handled.
        return false ;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getAnalyticsAdapter().track((ConstraintLayout) this.container, null, this.mCallback12);
            ConnectionViewBindings.applyTextAppearance((TextView) this.labelView, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance((TextView) this.iconView, TextAppearance.Heading2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, View view) {
        // Both fields are read at click time, so the latest values are used; a null callback turns
        // the click into a no-op, while a null payload is passed through unchanged.
        EventCallback onEvent = (EventCallback) this.actionView;
        SectionClick payload = (SectionClick) this.payload;
        if (onEvent != null) {
            onEvent.onEvent(payload);
        }
    }
}
