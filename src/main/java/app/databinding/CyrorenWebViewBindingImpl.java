/*
 * Binds a web view screen's state to its views. An observable loading flag switches between the
 * content group and the web container, and an observable image id sets the close button icon. The
 * state object sits in observer slot 1 and its two observable fields in slots 0 and 2. Each change
 * sets a dirty bit (0x1 loading, 0x2 state, 0x4 close image); setHandler sets 0x8 and
 * invalidateAll sets 0x10. executeBindings reads those bits to decide which views to update, and a
 * close button click reaches the handler through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.navigation.SimpleNavigation;
import app.ui.binding.ConnectionViewBindings;
import app.cyroren.sdk.TwoArgAction;
import app.cyroren.sdk.CyrorenWebViewUiItem;

import com.galrario.ble.cyroren.CyrorenWebViewViewModel;
import com.galrario.features.base.BaseViewModel;

public final class CyrorenWebViewBindingImpl extends CyrorenWebViewBinding implements ItemClickCallback
{
    /**
     * Gives the progress indicator and the divider slots 4 and 5, so mapBindings returns them even
     * though nothing binds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    
    static {
        sViewsWithIds.put(R.id.progressIndicator, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
    }
    
    public CyrorenWebViewBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }
    
    // The views are resolved first so they can be handed to the base binding.
    private CyrorenWebViewBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The bound views carry layout tags that place them at slots 0 to 3: root, web container,
        // close button and content group.
        super(dataBindingComponent, view, (ImageView)bindings[2], (Group)bindings[3], (FrameLayout)bindings[1]);
        final ProgressBar progressBar = (ProgressBar)bindings[4];
        final View divider = (View)bindings[5];
        ensureBindingComponentIsNotNull(ClickTracker.class);
        this.closeButton.setTag(null);
        this.contentGroup.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.webContainer.setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new ClickListener(this, 1);
        // Sets 0x10, so the first executeBindings subscribes to both observable fields and applies
        // every view.
        this.invalidateAll();
    }
    
    @Override
    public void onItemClick(final int n, final View view) {
        final TwoArgAction mHandler = this.mHandler;
        if (mHandler != null) {
            // The handler must be a CyrorenWebViewViewModel or this cast throws. With a null
            // handler a click does nothing.
            final BaseViewModel cyrorenWebViewViewModel = (CyrorenWebViewViewModel)mHandler;
            cyrorenWebViewViewModel.trackEvent("Interaction", "Button Press", "Close", null);
            cyrorenWebViewViewModel.navigate(new SimpleNavigation(4));
        }
    }
    
    @Override
    public void setHandler(final TwoArgAction mHandler) {
        this.mHandler = mHandler;
        synchronized (this) {
            // Only bit 0x8 is set, and no block in executeBindings tests it, because the handler
            // is read at click time rather than pushed into views.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    public void setState(final CyrorenWebViewUiItem mState) {
        // Moves slot 1's observer from the previous state to the new one.
        this.updateRegistration(1, mState);
        this.mState = mState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CyrorenWebViewUiItem mState = this.mState;
        boolean loading = false;
        boolean notLoading;
        Integer closeButtonImageRes;
        // 0x17 covers every bit that affects a view, so a new handler alone (0x8) skips all reads.
        if ((0x17L & mDirtyFlags) != 0L) {
            // 0x13 means the loading flag changed, the state was replaced, or a full refresh is
            // due.
            if ((mDirtyFlags & 0x13L) != 0x0L) {
                ObservableField isLoading;
                if (mState != null) {
                    isLoading = mState.isLoading();
                }
                else {
                    isLoading = null;
                }
                // Registered on each pass rather than in setState, because a new state can bring a
                // different field object. Re-registering keeps slot 0 pointing at the current one.
                this.updateRegistration(0, isLoading);
                // safeUnbox turns a missing field or a null value into false. So with no state,
                // contentGroup gets false and webContainer gets true.
                loading = ViewDataBinding.safeUnbox((isLoading != null) ? (Boolean)isLoading.get() : null);
                // The two views always receive opposite flags from this pair.
                notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!loading));
            }
            else {
                notLoading = false;
            }
            // 0x16 means the close image changed, the state was replaced, or a full refresh is
            // due. A loading change alone (0x1) leaves the icon untouched.
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                ObservableField closeButtonImage;
                if (mState != null) {
                    closeButtonImage = mState.getCloseButtonImageRes();
                }
                else {
                    closeButtonImage = null;
                }
                this.updateRegistration(2, closeButtonImage);
                if (closeButtonImage != null) {
                    closeButtonImageRes = (Integer)closeButtonImage.get();
                }
                else {
                    closeButtonImageRes = null;
                }
            }
            else {
                closeButtonImageRes = null;
            }
        }
        else {
            closeButtonImageRes = null;
            notLoading = false;
        }
        if ((0x16L & mDirtyFlags) != 0x0L) {
            ConnectionViewBindings.setImageResourceIfValid(this.closeButton, closeButtonImageRes);
        }
        // Click tracking is attached only on a full refresh, since the callback object never
        // changes.
        if ((0x10L & mDirtyFlags) != 0x0L) {
            this.mBindingComponent.getAnalyticsAdapter().track(this.closeButton, null, this.mCallback1);
        }
        if ((mDirtyFlags & 0x13L) != 0x0L) {
            ConnectionViewBindings.setVisibleOrGone(this.contentGroup, loading);
            ConnectionViewBindings.setVisibleOrGone(this.webContainer, notLoading);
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
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Slots map to bits: slot 0 (loading field) to 0x1, slot 1 (state) to 0x2, slot 2 (close
        // image field) to 0x4. Only property id 0, meaning the whole object changed, marks a bit;
        // other property ids return false.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                final ObservableField closeButtonImage = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final CyrorenWebViewUiItem state = (CyrorenWebViewUiItem)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                final ObservableField isLoading = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 34 and 73 are the handler and state ids that the setters also pass to
        // notifyPropertyChanged.
        if (34 == n) {
            this.setHandler((TwoArgAction)o);
            return true;
        }
        if (73 == n) {
            this.setState((CyrorenWebViewUiItem)o);
            return true;
        }
        return false;
    }
}
