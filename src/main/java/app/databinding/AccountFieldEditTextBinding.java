/*
 * Binds a ProfileViewModel2 presenter to an account-field card. Eleven observable presenter fields
 * drive a badge, the visibility of the card, container, divider and label, the progress bar's
 * value and drawable, and start drawables on five labels. setPresenter, invalidateAll and
 * onFieldChange each record a change as a bit in mDirtyFlags and then call requestRebind. The pass
 * that follows runs executeBindings, which takes and clears the bits under the object's lock and
 * updates only the views whose bits are set. Bit 0x1000 means a full rebind and bit 0x800 means a
 * new presenter, so every view mask joins these two with the bit of the field it reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.badge.BadgeView;

import app.R;
import app.rating.BadgeUiItem;
import app.password.DateOfBirthBindingField;
import app.password.EmailBindingField;
import app.password.HeightBindingField;
import app.password.IconResourceBindingField;
import app.password.IsNotStrongBindingField;
import app.password.ProfileViewModel2;
import app.password.SelectedSectionBindingField;
import app.password.PreferredNameViewModelField;
import app.password.LastNameBindingField;
import app.password.SubtitleBindingField;
import app.password.ZipBindingField;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class AccountFieldEditTextBinding extends ExerciseSummaryBinding {
  /**
   * Lists views that are found by id rather than by tag, with their slots 15 to 20 in the 21-entry
   * array built by mapBindings. executeBindings never updates these views, but the constructor
   * still needs them in the array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.seekBar, 15);
    sViewsWithIds.put(R.id.headerBedding, 16);
    sViewsWithIds.put(R.id.text, 17);
    sViewsWithIds.put(R.id.value, 18);
    sViewsWithIds.put(R.id.action, 19);
    sViewsWithIds.put(R.id.unit, 20);
  }

  /* flag mapping
      flag 0 (0x1L): presenter.loading
      flag 1 (0x2L): presenter.heightField
      flag 2 (0x4L): presenter.iconResourceField
      flag 3 (0x8L): presenter.emailField
      flag 4 (0x10L): presenter.strongIcon
      flag 5 (0x20L): presenter.isNotStrong
      flag 6 (0x40L): presenter.titleField
      flag 7 (0x80L): presenter.subtitleField
      flag 8 (0x100L): presenter.dateOfBirthField
      flag 9 (0x200L): presenter.zipField
      flag 10 (0x400L): presenter.selectedSectionIcon
      flag 11 (0x800L): presenter
      flag 12 (0x1000L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;

  /**
   * Slots 11 and 2 hold text views that the superclass takes no field for, so this class keeps
   * them. executeBindings gives them a text appearance only on a full rebind.
   */
  public final TextView mboundView11;

  public final TextView mboundView2;

  /**
   * Builds the view array from root with 21 slots, using sViewsWithIds for the views found by id,
   * then passes the array to the private constructor.
   */
  public AccountFieldEditTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private AccountFieldEditTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes eighteen views in this fixed slot order. Any change to where a view
    // sits in the bindings array has to change these indices too.
    super(bindingComponent, root, (BadgeView) bindings[12], (CardView) bindings[1],
        (ConstraintLayout) bindings[10], (View) bindings[9], (EditText) bindings[19],
        (ConstraintLayout) bindings[0], (TextView) bindings[14], (Space) bindings[16],
        (ProgressBar) bindings[13], (TextView) bindings[20], (TextView) bindings[17],
        (TextView) bindings[18], (TextView) bindings[4], (TextView) bindings[7],
        (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8],
        (TextView) bindings[6]);
    Guideline guideline = (Guideline) bindings[15];
    // Each bound view's tag is cleared once the view has been read from the array. The views at
    // slots 15 to 20 are left untouched.
    this.badge.setTag(null);
    this.card.setTag(null);
    this.container.setTag(null);
    this.divider.setTag(null);
    this.footer.setTag(null);
    this.label.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.progress.setTag(null);
    this.hintLabel.setTag(null);
    this.statusLabel.setTag(null);
    this.timeLabel.setTag(null);
    this.dateLabel.setTag(null);
    this.actionLabel.setTag(null);
    this.detailLabel.setTag(null);
    // Stores this binding as the root view's tag so the binding can be found from the view.
    setRootTag(root);
    // mDirtyFlags starts as -1, with every bit set. This call narrows it to the full-rebind bit
    // and schedules the first pass. With no presenter yet, that pass gives every field its default
    // value and applies the fixed text appearances.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The flags are overwritten rather than ORed. 0x1000 already matches every mask in
    // executeBindings, so keeping other pending bits would change nothing.
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Returns true while any bit is set, including bits added after the last executeBindings took
    // its snapshot.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
      // Only id 73 names the presenter. Any other id returns false and leaves the state unchanged.
      if (73 == variableId) {
          setPresenter((ProfileViewModel2) variable);
          variableSet = true;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setPresenter(ProfileViewModel2 Presenter) {
    // The presenter's fields are not registered here. executeBindings registers them once it sees
    // bit 0x800, so changes inside the fields are heard only after that pass.
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    // Notifies this binding's own listeners that property 73 changed, then asks for a rebind.
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock. Bits set by another thread while the views
    // are being updated then stay for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // The presenter is read once, so every view in this pass sees the same presenter even if
    // setPresenter runs meanwhile.
    ProfileViewModel2 presenter = mPresenter;
    int presenterIconResourceFieldGet;
    int presenterEmailFieldGet;
    BadgeUiItem presenterStrongIconGet;
    boolean presenterIsNotStrongGet;
    int presenterTitleFieldGet;
    int presenterSubtitleFieldGet;
    int presenterDateOfBirthFieldGet;
    int presenterZipFieldGet;
    boolean presenterSelectedSectionIconGet;
    int presenterHeightFieldGet;
    boolean presenterLoadingGet;

    // 0x1fff covers all thirteen bits. When none is set, the else branch only gives the locals
    // their defaults, and no view block below runs, because every mask lies inside 0x1fff.
    if ((dirtyFlags & 0x1fffL) != 0) {
        // Each block reads its field when its own bit, the presenter bit 0x800 or the full bit
        // 0x1000 is set; for example, 0x1801 is 0x1000 + 0x800 + 0x1. With a null presenter the
        // field is null, and safeUnbox turns the missing value into false or 0.
        if ((dirtyFlags & 0x1801L) != 0) {
            ObservableField presenterLoading = (presenter != null) ? presenter.loading : null;
            // Slot 0 links this field to case 0 of onFieldChange, which sets bit 0x1. Each later
            // block uses the slot that matches its bit.
            updateRegistration(0, presenterLoading);
            presenterLoadingGet = ViewDataBinding.safeUnbox(
                presenterLoading != null ? (Boolean) presenterLoading.get() : null);
        } else {
            presenterLoadingGet = false;
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            HeightBindingField presenterHeightField = (presenter != null) ? presenter.heightField : null;
            updateRegistration(1, presenterHeightField);
            presenterHeightFieldGet = ViewDataBinding.safeUnbox(
                presenterHeightField != null ? (Integer) presenterHeightField.get() : null);
        } else {
            presenterHeightFieldGet = 0;
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            IconResourceBindingField presenterIconResourceField = (presenter != null) ? presenter.iconResourceField : null;
            updateRegistration(2, presenterIconResourceField);
            presenterIconResourceFieldGet = ViewDataBinding.safeUnbox(
                presenterIconResourceField != null ? (Integer) presenterIconResourceField.get() : null);
        } else {
            presenterIconResourceFieldGet = 0;
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            EmailBindingField presenterEmailField = (presenter != null) ? presenter.emailField : null;
            updateRegistration(3, presenterEmailField);
            presenterEmailFieldGet = ViewDataBinding.safeUnbox(
                presenterEmailField != null ? (Integer) presenterEmailField.get() : null);
        } else {
            presenterEmailFieldGet = 0;
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            PreferredNameViewModelField presenterStrongIcon = (presenter != null) ? presenter.strongIcon : null;
            updateRegistration(4, presenterStrongIcon);
            // strongIcon is not unboxed. A null presenter or a null value therefore reaches
            // badge.setUiItem as null.
            presenterStrongIconGet = (presenterStrongIcon != null) ? (BadgeUiItem) presenterStrongIcon.get() : null;
        } else {
            presenterStrongIconGet = null;
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            IsNotStrongBindingField presenterIsNotStrong = (presenter != null) ? presenter.isNotStrong : null;
            updateRegistration(5, presenterIsNotStrong);
            presenterIsNotStrongGet = ViewDataBinding.safeUnbox(
                presenterIsNotStrong != null ? (Boolean) presenterIsNotStrong.get() : null);
        } else {
            presenterIsNotStrongGet = false;
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ZipBindingField presenterTitleField = (presenter != null) ? presenter.titleField : null;
            updateRegistration(6, presenterTitleField);
            presenterTitleFieldGet = ViewDataBinding.safeUnbox(
                presenterTitleField != null ? (Integer) presenterTitleField.get() : null);
        } else {
            presenterTitleFieldGet = 0;
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            SubtitleBindingField presenterSubtitleField = (presenter != null) ? presenter.subtitleField : null;
            updateRegistration(7, presenterSubtitleField);
            presenterSubtitleFieldGet = ViewDataBinding.safeUnbox(
                presenterSubtitleField != null ? (Integer) presenterSubtitleField.get() : null);
        } else {
            presenterSubtitleFieldGet = 0;
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            DateOfBirthBindingField presenterDateOfBirthField = (presenter != null) ? presenter.dateOfBirthField : null;
            updateRegistration(8, presenterDateOfBirthField);
            presenterDateOfBirthFieldGet = ViewDataBinding.safeUnbox(
                presenterDateOfBirthField != null ? (Integer) presenterDateOfBirthField.get() : null);
        } else {
            presenterDateOfBirthFieldGet = 0;
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            LastNameBindingField presenterZipField = (presenter != null) ? presenter.zipField : null;
            updateRegistration(9, presenterZipField);
            presenterZipFieldGet = ViewDataBinding.safeUnbox(
                presenterZipField != null ? (Integer) presenterZipField.get() : null);
        } else {
            presenterZipFieldGet = 0;
        }
        // Worked case: a change to selectedSectionIcon arrives as slot 10 and sets bit 0x400. Mask
        // 0x1c00 then rereads that field and refreshes both the container and the divider, while
        // every other block is skipped.
        if ((dirtyFlags & 0x1c00L) != 0) {
            SelectedSectionBindingField presenterSelectedSectionIcon = (presenter != null) ? presenter.selectedSectionIcon : null;
            updateRegistration(10, presenterSelectedSectionIcon);
            presenterSelectedSectionIconGet = ViewDataBinding.safeUnbox(
                presenterSelectedSectionIcon != null ? (Boolean) presenterSelectedSectionIcon.get() : null);
        } else {
            presenterSelectedSectionIconGet = false;
        }
    } else {
        presenterSelectedSectionIconGet = false;
        presenterZipFieldGet = 0;
        presenterHeightFieldGet = 0;
        presenterLoadingGet = false;
        presenterIconResourceFieldGet = 0;
        presenterEmailFieldGet = 0;
        presenterStrongIconGet = null;
        presenterIsNotStrongGet = false;
        presenterTitleFieldGet = 0;
        presenterSubtitleFieldGet = 0;
        presenterDateOfBirthFieldGet = 0;
    }
    // The view updates use the same masks as the reads above, so a view is only touched in a pass
    // where its value was freshly read.
    if ((dirtyFlags & 0x1810L) != 0) {
        this.badge.setUiItem(presenterStrongIconGet);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
        ConnectionViewBindings.setVisibleOrGone(this.card, presenterLoadingGet);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
        ConnectionViewBindings.setVisibleOrGone(this.container, presenterSelectedSectionIconGet);
        ConnectionViewBindings.setVisibleOrGone(this.divider, presenterSelectedSectionIconGet);
    }
    // The text appearances are fixed, so they are applied only on a full rebind. A new presenter
    // (bit 0x800) alone does not reapply them.
    if ((dirtyFlags & 0x1000L) != 0) {
        ConnectionViewBindings.applyTextAppearance(this.label, TextAppearance.Heading3Normal);
        ConnectionViewBindings.applyTextAppearance(this.mboundView11, TextAppearance.ParagraphBold);
        ConnectionViewBindings.applyTextAppearance(this.mboundView2, TextAppearance.ParagraphBold);
        ConnectionViewBindings.applyTextAppearance(this.hintLabel, TextAppearance.Heading3Normal);
        ConnectionViewBindings.applyTextAppearance(this.statusLabel, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.timeLabel, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.dateLabel, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.actionLabel, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.detailLabel, TextAppearance.Paragraph);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
        // The label's visibility depends only on isNotStrong, through mask 0x1820.
        ConnectionViewBindings.setVisibleOrGone(this.label, presenterIsNotStrongGet);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
        // The progress value comes from subtitleField and its drawable from iconResourceField.
        // Bits 0x80 and 0x4 refresh these two independently.
        this.progress.setProgress(presenterSubtitleFieldGet);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        ProgressBar progressBar = this.progress;
        if (progressBar != null) {
            // A zero resource id falls back to the default progress drawable
            progressBar.setProgressDrawable(presenterIconResourceFieldGet != 0
                ? ContextCompat.getDrawable(progressBar.getContext(), presenterIconResourceFieldGet)
                : ContextCompat.getDrawable(progressBar.getContext(), R.drawable.ic_account_field_edit_text_binding));
        }
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
        // Each of the five labels gets its start drawable from its own integer field. When the
        // field is missing or the presenter is null, the value passed is 0.
        ConnectionViewBindings.setStartDrawable(this.statusLabel, presenterZipFieldGet);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
        ConnectionViewBindings.setStartDrawable(this.timeLabel, presenterTitleFieldGet);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
        ConnectionViewBindings.setStartDrawable(this.dateLabel, presenterEmailFieldGet);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
        ConnectionViewBindings.setStartDrawable(this.actionLabel, presenterHeightFieldGet);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
        ConnectionViewBindings.setStartDrawable(this.detailLabel, presenterDateOfBirthFieldGet);
    }
  }

  // Marks the observed presenter field as dirty; only whole-value changes (field id 0) count.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // changed starts true and is cleared for any non-zero field id. A slot number with no case
    // returns false from the default branch.
    boolean changed = true;
    switch (localFieldId) {
        case 0:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        // Slot n maps to bit 1 << n. For example, slot 10 sets 0x400, which the
                        // next executeBindings picks up through mask 0x1c00.
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 1:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 2:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 3:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 4:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 5:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 6:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 7:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 8:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 9:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        case 10:
            {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        // Any slot id above 10 was never registered by this binding.
        default:
            return false;
    }
  }
}
