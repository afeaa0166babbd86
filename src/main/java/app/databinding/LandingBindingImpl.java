/*
 * Binds a landing screen: it styles three clickable texts and a button, shows or hides a loading
 * indicator and a divider from the view state, and turns clicks into view model calls.
 * Construction maps the layout into an 11-slot array, clears the view tags, creates three click
 * listeners and calls invalidateAll. Setters and observed view-state changes set dirty bits and
 * request a rebind. executeBindings then takes the bits under the lock and updates only the views
 * those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.landing.LandingViewModel;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.navigation.FlagNavigation;
import app.navigation.NavigationAction;
import app.navigation.SignInNavigation;
import app.viewmodels.LandingUiItem;

public final class LandingBindingImpl extends LandingBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get slots 9 and 10; slots 0 to 8 hold the tagged
        // views, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.landing_binding_impl_2, 9);
        sViewsWithIds.put(R.id.landing_binding_impl, 10);
    }
    // listeners
    public final ClickListener mCallback16;
    public final ClickListener mCallback14;
    public final ClickListener mCallback15;

    public LandingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings must fill the array before the private constructor can cast its slots, so it
        // runs inside the this(...) argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[8]
            );
        // The click listeners go through the binding component's analytics adapter, so a null
        // component throws here instead of at the first rebind.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        // Clearing the tags used for mapping leaves only the root tag, set next, to identify this
        // binding.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingIndicator.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        this.captionText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickListener(this, 2);
        mCallback14 = new ClickListener(this, 3);
        mCallback15 = new ClickListener(this, 1);
        // Runs after the listeners exist because the first rebind hands them to the views. It also
        // replaces the all-ones initial flags with 0x4, because field initializers run before this
        // part of the constructor body.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (47 == variableId) {
            setViewState((LandingUiItem) variable);
        }
        else if (34 == variableId) {
            setViewModel((LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewState(LandingUiItem ViewState) {
        // Registers the view state in observed slot 0, so its change notices reach onFieldChange
        // and set bit 0x1 again; passing a new object drops the old registration.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(LandingViewModel ViewModel) {
        // Neither observed nor read by executeBindings; onItemClick reads the view model at click
        // time, so a new one takes effect without a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LandingUiItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(LandingUiItem ViewState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingUiItem viewState = mViewState;
        boolean viewStateShowLoading = false;

        // Mask 0x5 covers the view state bit and the full refresh bit. After construction the
        // flags are 0x4, so a null view state is read as showLoading false and both views are
        // hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewState != null) {
                    // read viewState.showLoading
                    viewStateShowLoading = viewState.showLoading;
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.submitButton, TextAppearance.ButtonNormal);
            // The submit button gets listener id 1, the title text id 3 and the subtitle text id
            // 2, matching the cases in onItemClick.
            mBindingComponent.getAnalyticsAdapter().track(this.submitButton, null, mCallback15);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Link);
            mBindingComponent.getAnalyticsAdapter().track(this.titleText, null, mCallback14);
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Link);
            mBindingComponent.getAnalyticsAdapter().track(this.subtitleText, null, mCallback16);
            ConnectionViewBindings.applyTextAppearance(this.bodyText, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.captionText, TextAppearance.Heading1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ConnectionViewBindings.setVisibleOrGone(this.loadingIndicator, viewStateShowLoading);
            ConnectionViewBindings.setVisibleOrGone(this.divider, viewStateShowLoading);
        }
    }
    // click callbacks: 1 and 2 navigate, 3 proceeds
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reading the field once keeps one view model for the whole switch; with a null model the
        // click does nothing.
        LandingViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    // Submit button path; both FlagNavigation arguments are true.
                    viewModel.navigate(new NavigationAction(new FlagNavigation(true, true)));
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Subtitle text: navigates to sign-in with the first option on and the others
                    // at their defaults.
                    viewModel.navigate(new NavigationAction(new SignInNavigation(true)));
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.proceed();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
