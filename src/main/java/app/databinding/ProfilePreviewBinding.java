/*
 * Binds a profile screen's toolbar, title and action button, and forwards the button's click to
 * the bound title view model. The constructor maps six views, clears their tags, creates the click
 * listener and calls invalidateAll. The setup bit 0x4 then makes executeBindings style the texts
 * and hand the button and listener to the analytics adapter. Clicks reach onItemClick, which reads
 * titleViewModel at the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.account.profile.preview.ProfileViewModel;

import com.lanletix.tooltipdialog.BR;
import app.R;
import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.events.ProfileEvent;
import app.navigation.NavigationAction;
import app.profile.DeviceLink;
import app.profile.ProfileUiItem;

public final class ProfilePreviewBinding extends ToolbarPanelBindingBase implements ItemClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indexes 3 to 5 are views found by id; indexes 0 to 2 are the root, title text and action
    // button, as the casts in the private constructor show.
    sViewsWithIds.put(R.id.my_toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(R.id.profile_fields, 5);
  }

  public final ClickListener mCallback4;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to the setup bit.
   */
  public long mDirtyFlags = -1L;

  public ProfilePreviewBinding(DataBindingComponent bindingComponent, View root) {
    // Six is the total number of view slots in the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ProfilePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (EpoxyRecyclerView) bindings[5]
        , (Toolbar) bindings[3]
        , (TextView) bindings[1]
        );
    // executeBindings calls mBindingComponent.getAnalyticsAdapter(), so a missing component is
    // caught here rather than on the first bind.
    ensureBindingComponentIsNotNull(ClickTracker.class);
    // Clears the tags that mapBindings used to locate these views.
    this.actionButton.setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first bind pass has a listener to pass to the tracker.
    mCallback4 = new ClickListener(this, 1);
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
    if (34 == variableId) {
      setViewModel((ProfileUiItem) variable);
    }
    else if (73 == variableId) {
      setTitleViewModel((DeviceLink) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setTitleViewModel(DeviceLink titleViewModel) {
    this.titleViewModel = titleViewModel;
  }

  public final void setViewModel(ProfileUiItem ViewModel) {
    this.profile = ViewModel;
    synchronized(this) {
      // Bit 0x2 records the new profile; executeBindings acts only on the setup bit 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleViewModel((DeviceLink) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleViewModel(DeviceLink TitleViewModel, int fieldId) {
    if (fieldId == BR._all) {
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
    if ((dirtyFlags & 0x4L) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.Heading3Normal);
      this.mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, this.mCallback4);
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
      DeviceLink viewModel = this.titleViewModel;
      // With no title view model bound, a click does nothing.
      if (viewModel != null) {
        // The cast assumes the bound DeviceLink is a ProfileViewModel; any other implementation
        // throws ClassCastException on click.
        ProfileViewModel profileViewModel = (ProfileViewModel) viewModel;
        // Logs the press, posts EDIT to the UI events, then navigates to the profile fields, in
        // that order.
        profileViewModel.trackEvent("Interaction", "Button Press", "Edit", null);
        ProfileEvent event = ProfileEvent.EDIT;
        profileViewModel.getUiEvents().postValue(event);
        profileViewModel.navigate(new NavigationAction(profileViewModel.getProfileFields()));
      }
  }
}
