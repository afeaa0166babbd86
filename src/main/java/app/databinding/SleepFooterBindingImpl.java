/*
 * Binds a footer with a title, a subtitle and an action button inside a LinearLayout root. A full
 * rebind styles the three views and registers mCallback14 for the button with the component's
 * analytics adapter; a tap ends in onItemClick, which casts the current item model to
 * SleepViewModel and asks it to navigate. The item model, set through variable 34, is read only
 * when a tap arrives, so changing it updates no view.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galrario.features.sleep.SleepViewModel;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.navigation.SimpleNavigation;
import sleep.FeatureCallbacks;

public final class SleepFooterBindingImpl extends BaseLinearBinding implements ItemClickCallback {
    public long mDirtyFlags;
    public final ClickListener mCallback14;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton actionButton;

    public SleepFooterBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four entries are mapped: 0 is the root container, 1 the title, 2 the subtitle and 3 the
        // action button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private SleepFooterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (LinearLayout) objArr[0]);
        // All bits are set until invalidateAll at the end narrows them to bit 2.
        this.mDirtyFlags = -1;
        // Fails when no binding component was supplied, because executeBindings calls
        // getAnalyticsAdapter on it.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        this.container.setTag((Object) null);
        TextView textView = (TextView) objArr[1];
        this.titleText = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) objArr[2];
        this.subtitleText = textView2;
        textView2.setTag((Object) null);
        MaterialButton materialButton = (MaterialButton) objArr[3];
        this.actionButton = materialButton;
        materialButton.setTag((Object) null);
        setRootTag(view);
        // Built with id 1, but onItemClick ignores the id, so any tap routed here navigates.
        this.mCallback14 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; bit 1 comes only from setItemModel.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered here.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable 34 is accepted, and it is passed on to setItemModel.
        if (34 != i) {
            return false;
        }
        setItemModel((FeatureCallbacks) obj);
        return true;
    }

    @Override
    public final void setItemModel(FeatureCallbacks featureCallbacks) {
        this.itemModel = featureCallbacks;
        synchronized (this) {
            // Bit 1 triggers a rebind, but executeBindings acts only on bit 2, so this pass just
            // clears the flag.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        FeatureCallbacks featureCallbacks = this.itemModel;
        // With no item model set, the tap is ignored.
        if (featureCallbacks != null) {
            ((SleepViewModel) featureCallbacks).navigate(new SimpleNavigation(27));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Styling and tracking run only after invalidateAll, which happens once at construction
        // unless it is called again.
        if ((dirtyFlags & 2) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.ParagraphSmall);
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonSmall);
            this.mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, this.mCallback14);
        }
    }
}
