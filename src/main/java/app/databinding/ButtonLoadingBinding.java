/*
 * Binds a dialog action area from a DrawerUiItem: an error title and message, an action button and
 * a progress bar. Button clicks are forwarded to a ScreenListener. setSecondField stores the item
 * and marks bit 0x8. The item's three ObservableFields register in slots 0 to 2, and a change to
 * any of them sets 0x1, 0x2 or 0x4 through onFieldChange. executeBindings re-reads only the fields
 * whose bits are set, counting 0x8 and the full-invalidate bit 0x20 as well, and updates the
 * matching views. Clicks read firstField at the moment of the click, so setting it needs no view
 * update.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.chart.data.DrawerUiItem;
import app.chart.data.ErrorMessage;
import app.chart.data.ScreenListener;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.ViewBindingsKt;

import com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon;

public final class ButtonLoadingBinding extends DialogActionsBinding implements ItemClickCallback {


  /**
   * Bits: 0x1 drawerError, 0x2 progressTryAgainVisibility, 0x4 tryAgainEnabled, 0x8 secondField,
   * 0x10 firstField, 0x20 full invalidation. The starting value of -1 sets all of them.
   */
  public long mDirtyFlags = -1;
  /**
   * Listener with id 1 that routes clicks back to onItemClick on this binding. It is attached to
   * actionButton through the analytics adapter during a full bind.
   */
  @NonNull
  public final ClickListener clickCallback;


  // views
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ProgressBar progressBar;

  public ButtonLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ButtonLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 (description text), 1 (title text) and 4 (action button) go to the base class. Slots
    // 3 (container) and 5 (progress bar) are kept here, and slot 0 is the root layout.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (ButtonPrimarySmallNoIcon) bindings[4]);
    // Fails at construction unless a binding component is supplied, because executeBindings later
    // calls mBindingComponent.getAnalyticsAdapter().
    ensureBindingComponentIsNotNull(ClickTracker.class);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.container = (ConstraintLayout) bindings[3];
    this.container.setTag(null);
    this.progressBar = (ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // clickCallback is created before invalidateAll, so the first full bind has a listener to
    // attach.
    clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int listenerId, View view) {
    // The field is read once into a local, so the null check and the call see the same listener.
    // With no listener the click does nothing.
    ScreenListener listener = firstField;
    if (listener != null) {
      listener.refresh();
    }
  }

  @Override
  public final void setFirstField(@Nullable ScreenListener firstField) {
    this.firstField = firstField;
    synchronized(this) {
        // Only marks 0x10. No check in executeBindings tests this bit, because the listener is
        // read at click time.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public final void setSecondField(@Nullable DrawerUiItem drawerUiItem) {
    this.secondField = drawerUiItem;
    synchronized(this) {
        // 0x8 is part of all three masks 0x29, 0x2a and 0x2c. A new item therefore re-reads every
        // observable and re-registers slots 0 to 2 against it.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DrawerUiItem viewModel = secondField;
    int viewModelDrawerErrorTitleRes = 0;
    TextAppearance viewModelDrawerErrorIconStyle = null;
    TextAppearance viewModelDrawerErrorFallbackStyle = null;
    int viewModelDrawerErrorMessageRes = 0;
    ObservableField<ErrorMessage> viewModelDrawerError = null;
    ErrorMessage viewModelDrawerErrorGet = null;
    ObservableField<Boolean> viewModelProgressTryAgainVisibility = null;
    Boolean viewModelProgressTryAgainVisibilityGet = null;
    boolean viewModelProgressTryAgainVisibilityUnboxed = false;
    int viewModelProgressTryAgainVisibilityViewVisibilityVisible = 0;
    int viewModelProgressTryAgainVisibilityViewVisibilityInvisible = 0;
    ObservableField<Boolean> viewModelTryAgainEnabled = null;
    Boolean viewModelTryAgainEnabledGet = null;
    boolean viewModelTryAgainEnabledUnboxed = false;

    // 0x2f is the union of the three masks below. A change only to firstField (0x10) skips all
    // reads.
    if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawerError
                        viewModelDrawerError = (ObservableField) viewModel.getDrawerError();
                    }
                    // With a null item the observable stays null, and updateRegistration with null
                    // drops any earlier registration in slot 0.
                    updateRegistration(0, viewModelDrawerError);


                    if (viewModelDrawerError != null) {
                        // read viewModel.drawerError.get()
                        viewModelDrawerErrorGet = viewModelDrawerError.get();
                    }


                    // With no current error, the resource ids stay 0 and the styles stay null, and
                    // these defaults are still pushed to the views below.
                    if (viewModelDrawerErrorGet != null) {
                        // read viewModel.drawerError.get().titleRes
                        viewModelDrawerErrorTitleRes = viewModelDrawerErrorGet.titleRes;
                        // read viewModel.drawerError.get().iconStyle
                        viewModelDrawerErrorIconStyle = viewModelDrawerErrorGet.iconStyle;
                        // read viewModel.drawerError.get().fallbackStyle
                        viewModelDrawerErrorFallbackStyle = viewModelDrawerErrorGet.fallbackStyle;
                        // read viewModel.drawerError.get().messageRes
                        viewModelDrawerErrorMessageRes = viewModelDrawerErrorGet.messageRes;
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressTryAgainVisibility
                        viewModelProgressTryAgainVisibility = viewModel.getProgressTryAgainVisibility();
                    }
                    updateRegistration(1, viewModelProgressTryAgainVisibility);


                    if (viewModelProgressTryAgainVisibility != null) {
                        // read viewModel.progressTryAgainVisibility.get()
                        viewModelProgressTryAgainVisibilityGet = viewModelProgressTryAgainVisibility.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing value shows the
                    // action button and hides the progress bar.
                    viewModelProgressTryAgainVisibilityUnboxed = ViewDataBinding.safeUnbox(viewModelProgressTryAgainVisibilityGet);
                // Records the chosen branch in the local copy of the flags: 0x280 when the value
                // is true, 0x140 when it is false.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelProgressTryAgainVisibilityUnboxed) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }


                    // read viewModel.progressTryAgainVisibility.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelProgressTryAgainVisibilityViewVisibilityVisible = ((viewModelProgressTryAgainVisibilityUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.progressTryAgainVisibility.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelProgressTryAgainVisibilityViewVisibilityInvisible = ((viewModelProgressTryAgainVisibilityUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tryAgainEnabled
                        viewModelTryAgainEnabled = viewModel.getTryAgainEnabled();
                    }
                    updateRegistration(2, viewModelTryAgainEnabled);


                    if (viewModelTryAgainEnabled != null) {
                        // read viewModel.tryAgainEnabled.get()
                        viewModelTryAgainEnabledGet = viewModelTryAgainEnabled.get();
                    }


                    // A null value unboxes to false and disables the container.
                    viewModelTryAgainEnabledUnboxed = ViewDataBinding.safeUnbox(viewModelTryAgainEnabledGet);
            }
    }
    // Example: if only tryAgainEnabled changes, the flags are 0x4. That passes 0x2f and 0x2c but
    // fails 0x2a and 0x29, so only the container's enabled state is updated.
    if ((dirtyFlags & 0x2cL) != 0) {

        this.container.setEnabled(viewModelTryAgainEnabledUnboxed);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        this.progressBar.setVisibility((viewModelProgressTryAgainVisibilityViewVisibilityVisible));
        this.actionButton.setVisibility((viewModelProgressTryAgainVisibilityViewVisibilityInvisible));
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // The description takes the error's iconStyle and the title its fallbackStyle, each
        // applied before its text is set.
        ConnectionViewBindings.applyTextAppearance(this.descriptionText, viewModelDrawerErrorIconStyle);
        ConnectionViewBindings.setTextFromResource(this.descriptionText, viewModelDrawerErrorMessageRes);
        ConnectionViewBindings.applyTextAppearance(this.titleText, viewModelDrawerErrorFallbackStyle);
        ConnectionViewBindings.setTextFromResource(this.titleText, viewModelDrawerErrorTitleRes);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // Runs only on a full invalidation and attaches clickCallback to the button through the
        // binding component's analytics adapter.
        mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, clickCallback);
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
        // Replaces the pending bits with 0x20 alone, and every mask tested in executeBindings
        // includes 0x20.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 73 selects the item and 34 the listener. Any other id returns false, telling the caller
    // the variable was not accepted.
    switch(variableId) {
        case 73 : {

              setSecondField((DrawerUiItem) variable);
            return true;
        }
        case 34 : {

              setFirstField((ScreenListener) variable);
            return true;
        }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration slots: 0 drawerError, 1 progressTryAgainVisibility,
    // 2 tryAgainEnabled.
    switch (localFieldId) {
        case 2 :
            return onChangeSecondFieldTryAgainEnabled((ObservableField<Boolean>) object, fieldId);
        case 0 :
            return onChangeSecondFieldDrawerError((ObservableField<ErrorMessage>) object, fieldId);
        case 1 :
            return onChangeSecondFieldProgressTryAgainVisibility((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSecondFieldTryAgainEnabled(ObservableField<Boolean> tryAgainEnabled, int fieldId) {
    // Only a whole-value change (field id 0), which is what ObservableField.set reports, marks the
    // bit.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondFieldDrawerError(ObservableField<ErrorMessage> drawerError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondFieldProgressTryAgainVisibility(ObservableField<Boolean> progressTryAgainVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

}
