/*
 * Binds a remote setup step screen. Four variables (the setup step, a Boolean flag, a
 * SetupWizardView and the view model) are stored in the base class's untyped slots, each with its
 * own dirty bit. executeBindings passes them to ConnectionViewBindings helpers that set the
 * button, the secondary text, the description, the progress image and the instructions. The fixed
 * text appearances are applied only on a full invalidation (bit 16).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

public final class RallaRexBinding3 extends ContentBaseBinding
{
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  /**
   * Bits: 1 step (id 41), 2 flag (id 39), 4 wizard view (id 12), 8 view model (id 53), 16
   * invalidateAll.
   */
  public long dirtyFlags;

  static
  {
    viewIndexMap.put(R.id.ralla_rex_binding3, 6);
  }

  public RallaRexBinding3(@Nullable Object paramObject, @NonNull View paramView, Button paramButton, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, paramButton, paramTextView1, paramImageView, paramTextView2, paramTextView3);
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The variables live in Object fields of the base class, so they are cast back here; each
    // stays null until it is set.
    RemoteSetupStep localRemoteSetupStep = (RemoteSetupStep)this.mExtraView;
    Boolean localBoolean = (Boolean)this.mEnabledFlag;
    SetupWizardView localSetupWizardView = (SetupWizardView)this.mConnectionState;
    BaseRallaRexViewModel localBaseRallaRexViewModel = (BaseRallaRexViewModel)this.mHeaderView;
    // 0x1F matches any bit, so the button, secondary text and description refresh on any change. A
    // null flag unboxes to false for the description, while the other helpers receive the Boolean
    // itself.
    long l2 = l1 & 0x1F;
    boolean bool = false;
    if (l2 != 0L)
      bool = safeUnbox(localBoolean);
    if ((0x10 & l1) != 0L)
    {
      ConnectionViewBindings.applyTextAppearance((Button)this.primaryView, TextAppearance.ButtonNormal);
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Link);
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading2);
      ConnectionViewBindings.applyTextAppearance(this.footerText, TextAppearance.Heading1);
    }
    if (l2 != 0L)
    {
      ConnectionViewBindings.setConnectionButton((Button)this.primaryView, localRemoteSetupStep, localBaseRallaRexViewModel, localSetupWizardView, localBoolean);
      ConnectionViewBindings.setSecondaryButtonState(this.titleText, localRemoteSetupStep, localBaseRallaRexViewModel, localSetupWizardView, localBoolean);
      ConnectionViewBindings.setConnectionDescription(this.subtitleText, localRemoteSetupStep, localBaseRallaRexViewModel, bool);
    }
    // 0x11 means the progress image depends only on the step. For example, setVariable(39, true)
    // sets only bit 2, which skips the image but still updates the instructions through 0x13.
    if ((0x11 & l1) != 0L)
      ConnectionViewBindings.setProgressImage((ImageView)this.secondaryView, localRemoteSetupStep);
    if ((l1 & 0x13) != 0L)
      ConnectionViewBindings.setConnectionInstructions(this.footerText, localRemoteSetupStep, localBoolean);
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    if (41 == paramInt)
    {
      // The cast throws ClassCastException if the value is not a RemoteSetupStep, before anything
      // is stored.
      this.mExtraView = (RemoteSetupStep)paramObject;
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      notifyPropertyChanged(41);
      super.requestRebind();
    }
    else if (39 == paramInt)
    {
      this.mEnabledFlag = (Boolean)paramObject;
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
      }
      notifyPropertyChanged(39);
      super.requestRebind();
    }
    else if (12 == paramInt)
    {
      this.mConnectionState = (SetupWizardView)paramObject;
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else
    {
      // Any id other than 41, 39, 12 and 53 returns false and changes nothing.
      if (53 != paramInt)
        return false;
      this.mHeaderView = (BaseRallaRexViewModel)paramObject;
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
      }
      notifyPropertyChanged(53);
      super.requestRebind();
    }
    return true;
  }
}
