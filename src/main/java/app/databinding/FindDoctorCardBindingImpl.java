/*
 * Drives a navigation card. A full refresh attaches click tracking to the root and applies fixed
 * text styles to the title and subtitle. A click tracks an event and navigates through the card's
 * state object. The state is never drawn into views, so setState only marks bit 0x1, while
 * executeBindings acts only on bit 0x2, which invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.contract.ServiceContract;
import app.navigation.SimpleNavigation;
import app.ui.binding.ConnectionViewBindings;

import com.galrario.features.base.BaseViewModel;
import com.galrario.features.findDoctor.FindADoctorViewModel;

public final class FindDoctorCardBindingImpl extends TwoTextBinding implements ItemClickCallback
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback6;
    
    static {
        // The two images at slots 3 and 4 are located by id only; nothing binds them.
        sViewsWithIds.put(R.id.imageView22, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
    }
    
    public FindDoctorCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }
    
    // The views are resolved first so they can be handed to the base binding.
    private FindDoctorCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots 1 and 2 become the title and subtitle in the base binding, and slot 0, the root,
        // is kept in this class.
        super(dataBindingComponent, view, (TextView)bindings[1], (TextView)bindings[2]);
        final ImageView imageView = (ImageView)bindings[4];
        final ImageView imageView2 = (ImageView)bindings[3];
        // Fails early without a binding component, because executeBindings reaches the analytics
        // adapter through it.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        final ConstraintLayout mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0 = mboundView0;
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        this.mCallback6 = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void onItemClick(final int n, final View view) {
        final ServiceContract mState = this.state;
        if (mState != null) {
            // The state must be a FindADoctorViewModel or this cast throws. With a null state the
            // click does nothing.
            final BaseViewModel findADoctorViewModel = (FindADoctorViewModel)mState;
            findADoctorViewModel.trackEvent("Interaction", "Button Press", "\"Looking for your care team?\" navigation card", null);
            findADoctorViewModel.navigate(new SimpleNavigation(20));
        }
    }
    
    @Override
    public void setState(final ServiceContract mState) {
        this.state = mState;
        synchronized (this) {
            // Bit 0x1 triggers a rebind, but no view depends on it, since the state is only read
            // on click.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full refresh does work here. For example, after setState alone the flags are 0x1
        // and nothing is reapplied.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.mBindingComponent.getAnalyticsAdapter().track(this.mboundView0, null, this.mCallback6);
            ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Heading2);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is registered as an observable, so no field change can require a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (34 == n) {
            this.setState((ServiceContract)o);
            return true;
        }
        return false;
    }
}
