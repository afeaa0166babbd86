/*
 * Data binding for a home fragment layout that shows or hides its content group according to the
 * view model's loading flag. setViewModel registers the HomeUiItem at local slot 0, and
 * executeBindings registers its isLoading ObservableBoolean at slot 1, so a change to either sets
 * a dirty bit and requests a rebind. Bits in mDirtyFlags are 0x1 for the view model, 0x2 for the
 * loading flag and 0x8 for full invalidation; executeBindings copies and clears them under the
 * lock before reading any values.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.baseAdapters.BR;

import app.R;
import app.list2.HomeUiItem;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.home.HomeViewModel;

public final class HomeFragmentBinding extends RecyclerListBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.search_form_binding_4, 4);
    }

    public long mDirtyFlags;

    public HomeFragmentBinding(Object bindingComponent, View root, Group contentGroup,
            ConstraintLayout container, EpoxyRecyclerView rv) {
        super(bindingComponent, root, contentGroup, container, rv);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeUiItem) observable, fieldId);
            case 1:
                return onChangeViewModelIsLoading((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HomeUiItem viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeUiItem viewModel) {
        // Registering before storing moves the slot-0 listener off the previous view model, so
        // that model's later changes no longer dirty this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 41 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HomeUiItem viewModel = this.viewModel;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        // 0xb combines the view-model, loading-flag and full-invalidation bits; any of them forces
        // isLoading to be read again.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Registering on every read moves the slot-1 listener to the current
            // ObservableBoolean, or clears it when the view model is null.
            updateRegistration(1, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null view model or null flag the value stays false, so the group is passed
            // false; a loading flag holding true passes true.
            ConnectionViewBindings.setVisibleOrGone(this.contentGroup, viewModelIsLoadingGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 34 is reported as set, id 41 goes through setViewModel, and any other id returns
        // false.
        if (34 == variableId) {
            HomeViewModel homeViewModel = (HomeViewModel) variable;
        }
        else if (41 == variableId) {
            setViewModel((HomeUiItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
