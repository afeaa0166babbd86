/*
 * Binds an offer screen's state to its views. The offer state model and its observable fields
 * drive visibility, the accept button's enabled state and the video item, while the view model
 * receives clicks and player interaction. Setters and observed changes add bits to mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits and updates only the views
 * whose masks match. Three ClickListener instances send clicks back to onItemClick with a source
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import sytaRel.StepOneVideoState;
import sytaRel.OfferStateModel;
import app.chart.FeatureFlags;
import app.list.MessageDialogUiModel;
import app.navigation.SelsaViaNavigation;
import navigation.OnboardingStep;
import app.player.ExoPlayerUiItem;
import app.ui.StringResolver;

import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.buttons.secondary.largeNoIcon.ButtonSecondaryLargeNoIcon;
import com.galrario.uiComponents.exoPlayer.ExoPlayerUiComponent;

public final class SytaRelBindingImpl extends SytaRelBinding implements ItemClickCallback {

  /**
   * These views have ids but no bound expressions. mapBindings places them at indices 15 to 17,
   * after the fifteen tagged views at indices 0 to 14, which is why the array is sized 18.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarTitle, 15);
    sViewsWithIds.put(R.id.pgStepsSubpage, 16);
    sViewsWithIds.put(R.id.progressStep1, 17);
  }
  /**
   * Each callback carries a source id that onItemClick switches on: mCallback5 uses 1, mCallback6
   * uses 2 and mCallback4 uses 3. executeBindings attaches them to the close, accept and decline
   * buttons on its static pass.
   */
  public final ClickListener mCallback6;
  public final ClickListener mCallback5;
  public final ClickListener mCallback4;

  public SytaRelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree and returns an array of 18 views indexed by tag or
    // by sViewsWithIds. The private constructor casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  private SytaRelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array indices must match the layout's tags, while arguments follow the base constructor's
    // order. For example, acceptButton is index 12 but is passed first, and the root
    // ConstraintLayout sits at index 0.
    super(bindingComponent, root
      , (ButtonPrimaryLargeNoIcon) bindings[12]
      , (ImageView) bindings[3]
      , (ButtonSecondaryLargeNoIcon) bindings[13]
      , (View) bindings[4]
      , (Group) bindings[14]
      , (LinearLayout) bindings[5]
      , (ImageView) bindings[7]
      , (Toolbar) bindings[1]
      , (TextView) bindings[11]
      , (TextView) bindings[2]
      , (TextView) bindings[10]
      , (TextView) bindings[9]
      , (TextView) bindings[8]
      , (ExoPlayerUiComponent) bindings[6]
      );
    // Throws when no binding component was supplied, because the first executeBindings pass calls
    // mBindingComponent.getAnalyticsAdapter().
    ensureBindingComponentIsNotNull(ClickTracker.class);
    // Clears the tags that mapBindings used to locate the views, so the views carry no binding
    // markers after mapping.
    this.acceptButton.setTag(null);
    this.closeButton.setTag(null);
    this.declineButton.setTag(null);
    this.dividerInfo.setTag(null);
    this.groupInfo.setTag(null);
    this.included.setTag(null);
    this.ivIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.orderRoot.setTag(null);
    this.orderTitle.setTag(null);
    this.tvHeader.setTag(null);
    this.tvOrderDescription.setTag(null);
    this.tvPrice.setTag(null);
    this.tvScroll.setTag(null);
    this.videoExoPlayer.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    mCallback6 = new ClickListener(this, 2);
    mCallback5 = new ClickListener(this, 1);
    mCallback4 = new ClickListener(this, 3);
    // Sets only the static bit 0x80. Every mask in executeBindings includes that bit, so the
    // scheduled first pass binds every view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits instead of adding to them. Nothing is skipped, because 0x80 is
        // part of every mask in executeBindings.
        mDirtyFlags = 0x80L;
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
    // Ids 73 and 34 are the same ids the setters pass to notifyPropertyChanged. Any other id
    // returns false, and a value of the wrong type throws ClassCastException at the cast.
    if (73 == variableId) {
      setOfferState((OfferStateModel) variable);
    }
    else if (34 == variableId) {
      setViewModel((SytaRelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(SytaRelViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The view model is stored but not registered for observation, so changes inside it do not
      // cause a rebind. Only calling this setter sets bit 0x40, which drives the player
      // interaction binding.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public final void setOfferState(OfferStateModel OfferState) {
    // Moves slot 1's listener from any previous model to this one, or removes it when the argument
    // is null. Later whole-object changes to the model return through case 1 of onFieldChange and
    // set bit 0x2.
    updateRegistration(1, OfferState);
    this.mOfferState = OfferState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Slot 1 is the model itself, slots 0,
    // 2, 3 and 5 are its observable fields, and slot 4 is the current video item; each cast relies
    // on the slot holding that type.
    switch (localFieldId) {
      case 0 :
        return onChangeOfferState1IsContentVisible((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeOfferState((OfferStateModel) object, fieldId);
      case 2 :
        return onChangeOfferState1IsAcceptEnabled((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeVideoState1VideoState((ObservableField<ExoPlayerUiItem>) object, fieldId);
      case 4 :
        return onChangeVideoState((ExoPlayerUiItem) object, fieldId);
      case 5 :
        return onChangeOfferState1IsIconShown((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOfferState1IsContentVisible(ObservableField<Boolean> OfferState1IsContentVisible, int fieldId) {
    // Only fieldId 0 marks the binding dirty. A change reported under any other field id returns
    // false and requests no rebind; the same rule applies in each handler below.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOfferState(OfferStateModel OfferState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOfferState1IsAcceptEnabled(ObservableField<Boolean> OfferState1IsAcceptEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideoState1VideoState(ObservableField<ExoPlayerUiItem> VideoState1VideoState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideoState(ExoPlayerUiItem VideoState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 holds the field read from isDemoMode(). Its bit 0x20 is tested by the 0xa2 masks, which
   * control the icon and the player's visibility.
   */
  private boolean onChangeOfferState1IsIconShown(ObservableField<Boolean> OfferState1IsIconShown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives while views are
    // updating sets new bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<Boolean> offerState1IsContentVisible = null;
    ObservableField<Boolean> offerState1IsAcceptEnabled = null;
    OfferStateModel offerState = mOfferState;
    boolean offerState1IsContentVisibleBoolean = false;
    boolean offerStateIsContentVisibleNotOfferState1IsContentVisibleBoolean = false;
    ObservableField<ExoPlayerUiItem> videoState1VideoState = null;
    ExoPlayerUiItem videoState = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxOfferState1IsAcceptEnabled = false;
    SytaRelViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxOfferState1IsIconShown = false;
    boolean offerStateIsIconShownNotOfferState1IsIconShownBoolean = false;
    ObservableField<Boolean> offerState1IsIconShown = null;

    // 0xbf is every bit except the view model's 0x40, so the model-derived values are recomputed
    // only when the model, one of its fields or the static bit changed.
    if ((dirtyFlags & 0xbfL) != 0) {
      // For example, if only the isLoading() field changes, dirtyFlags is 0x1. Then 0x1 & 0x83 is
      // non-zero, so this block runs, while 0x1 & 0x86 is zero, so the accept button's enabled
      // state is left alone.
      if ((dirtyFlags & 0x83L) != 0) {
        if (offerState != null) {
          offerState1IsContentVisible = offerState.isLoading();
        }
        // Registering on every pass keeps slot 0 watching whichever field the current model
        // returns. With a null model the value is null and the slot's listener is removed.
        updateRegistration(0, offerState1IsContentVisible);
        // safeUnbox turns a null field or a null value into false. So with no model the loading
        // value is false and the negated value is true.
        offerState1IsContentVisibleBoolean = ViewDataBinding.safeUnbox(offerState1IsContentVisible != null ? offerState1IsContentVisible.get() : null);
        offerStateIsContentVisibleNotOfferState1IsContentVisibleBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!offerState1IsContentVisibleBoolean));
      }
      if ((dirtyFlags & 0x86L) != 0) {
        if (offerState != null) {
          offerState1IsAcceptEnabled = offerState.getAcceptOfferButtonEnabled();
        }
        updateRegistration(2, offerState1IsAcceptEnabled);
        androidxDatabindingViewDataBindingSafeUnboxOfferState1IsAcceptEnabled = ViewDataBinding.safeUnbox(offerState1IsAcceptEnabled != null ? offerState1IsAcceptEnabled.get() : null);
      }
      // 0x9a combines the model bit, the video field (0x8), the video item itself (0x10) and the
      // static bit. Replacing the item or changing something inside it therefore sends the item to
      // the player again.
      if ((dirtyFlags & 0x9aL) != 0) {
        if (offerState != null) {
          videoState1VideoState = offerState.getExoPlayerUiItem();
        }
        updateRegistration(3, videoState1VideoState);

        if (videoState1VideoState != null) {
          videoState = videoState1VideoState.get();
        }
        updateRegistration(4, videoState);
      }
      if ((dirtyFlags & 0xa2L) != 0) {
        if (offerState != null) {
          offerState1IsIconShown = offerState.isDemoMode();
        }
        updateRegistration(5, offerState1IsIconShown);
        // A null model or null value gives false, so the icon is hidden and the player is shown.
        androidxDatabindingViewDataBindingSafeUnboxOfferState1IsIconShown = ViewDataBinding.safeUnbox(offerState1IsIconShown != null ? offerState1IsIconShown.get() : null);
        offerStateIsIconShownNotOfferState1IsIconShownBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxOfferState1IsIconShown));
      }
    }
    if ((dirtyFlags & 0x86L) != 0) {
      // Stays disabled whenever the model or its field is null, because safeUnbox yields false.
      this.acceptButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxOfferState1IsAcceptEnabled);
    }
    if ((dirtyFlags & 0x83L) != 0) {
      // When isLoading() reads true, the buttons, divider, included layout and toolbar are gone
      // and groupInfo is visible; when it reads false, the reverse holds. With a null model the
      // value is false, so the buttons show and groupInfo is gone.
      ConnectionViewBindings.setVisibleOrGone(this.acceptButton, offerStateIsContentVisibleNotOfferState1IsContentVisibleBoolean);
      ConnectionViewBindings.setVisibleOrGone(this.declineButton, offerStateIsContentVisibleNotOfferState1IsContentVisibleBoolean);
      ConnectionViewBindings.setVisibleOrGone(this.dividerInfo, offerStateIsContentVisibleNotOfferState1IsContentVisibleBoolean);
      ConnectionViewBindings.setVisibleOrGone(this.groupInfo, offerState1IsContentVisibleBoolean);
      ConnectionViewBindings.setVisibleOrGone(this.included, offerStateIsContentVisibleNotOfferState1IsContentVisibleBoolean);
      ConnectionViewBindings.setVisibleOrGone(this.orderRoot, offerStateIsContentVisibleNotOfferState1IsContentVisibleBoolean);
    }
    // Runs only after invalidateAll. The click callbacks are handed to the analytics adapter and
    // the fixed text appearances are applied here, not on later state changes.
    if ((dirtyFlags & 0x80L) != 0) {
      mBindingComponent.getAnalyticsAdapter().track(this.acceptButton, null, mCallback6);
      mBindingComponent.getAnalyticsAdapter().track(this.closeButton, null, mCallback5);
      mBindingComponent.getAnalyticsAdapter().track(this.declineButton, null, mCallback4);
      ConnectionViewBindings.applyTextAppearance(this.orderTitle, TextAppearance.Heading3Normal);
      ConnectionViewBindings.applyTextAppearance(this.tvHeader, TextAppearance.Heading3);
      ConnectionViewBindings.applyTextAppearance(this.tvOrderDescription, TextAppearance.Heading3);
      ConnectionViewBindings.applyTextAppearance(this.tvPrice, TextAppearance.Paragraph);
      ConnectionViewBindings.applyTextAppearance(this.tvScroll, TextAppearance.Heading1);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
      // isDemoMode() reading true shows ivIcon and hides the player; reading false does the
      // reverse.
      ConnectionViewBindings.setVisibleOrGone(this.ivIcon, androidxDatabindingViewDataBindingSafeUnboxOfferState1IsIconShown);
      ConnectionViewBindings.setVisibleOrGone(this.videoExoPlayer, offerStateIsIconShownNotOfferState1IsIconShownBoolean);
    }
    // 0xc0 is the view model bit or the static bit. The player receives the current view model,
    // possibly null, as its interaction handler on the first pass and after each setViewModel.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.videoExoPlayer.setExoPlayerUiInteraction(viewModel);
    }
    if ((dirtyFlags & 0x9aL) != 0) {
      this.videoExoPlayer.setExoPlayerUiItem(videoState);
    }
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // Reads the view model at click time. If none is set, every branch does nothing.
    SytaRelViewModel viewModel = mViewModel;
    switch (sourceId) {
      // Source id 1 comes from mCallback5, which is attached to closeButton.
      case 1:
        if (viewModel != null) {
          viewModel.trackButtonPress("Close");
          // releaseVideo runs before leaving the step on both close and accept.
          viewModel.releaseVideo();
          // Closing ends the step through submitStep(false) rather than through navigate.
          viewModel.submitStep(false);
        }
        break;
      // Source id 2 comes from mCallback6, which is attached to acceptButton.
      case 2:
        if (viewModel != null) {
          viewModel.trackButtonPress("Accept offer");
          viewModel.releaseVideo();
          // Accept moves on to the WifiCheck step and carries the current step and its data along.
          viewModel.navigate(new SelsaViaNavigation(OnboardingStep.WifiCheck, viewModel.getCurrentStep(), viewModel.getStepData()));
        }
        break;
      // Source id 3 comes from mCallback4, which is attached to declineButton. Opting out does not
      // leave the step here; it only posts a dialog.
      case 3:
        if (viewModel != null) {
          // In demo mode, the confirmation dialog still shows without tracking
          // events.
          if (!FeatureFlags.Companion.getDemoMode()) {
            viewModel.trackButtonPress("Opt out");
            viewModel.trackAlert("Alert - Are you sure", "cyroren_order_a_mat_1_6");
          }
          // asks for confirmation before opting out
          StringResolver strings = viewModel.getStringProvider();
          // The dialog is built from string resources resolved through the view model, plus two
          // StepOneVideoState actions that carry the view model and the ids 3 and 4.
          MessageDialogUiModel dialog = new MessageDialogUiModel(strings.getString(R.string.syta_rel_binding_impl_dialog_2), strings.getString(R.string.syta_rel_binding_impl_dialog),
              strings.getString(R.string.syta_rel_binding_impl), new StepOneVideoState(viewModel, 3),
              strings.getString(R.string.selsa_via_step_two_binding_impl_cancel_text), new StepOneVideoState(viewModel, 4), false);
          // The dialog is only posted as an event on the view model; the binding shows no view
          // itself.
          viewModel.getDialogEvents().postValue(dialog);
        }
        break;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): offerState.isContentVisible
      flag 1 (0x2L): offerState
      flag 2 (0x4L): offerState.isAcceptEnabled
      flag 3 (0x8L): offerState.videoState
      flag 4 (0x10L): offerState.videoState value
      flag 5 (0x20L): offerState.isIconShown
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): static bindings
    flag mapping end*/
}
