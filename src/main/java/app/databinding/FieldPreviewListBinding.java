/*
 * Binds one shipping-details model to nine field preview views and styles two header texts.
 * setFieldPreviewModel stores the model and sets bit 3, and the base class listens on each
 * ObservableField holder and on the item it holds; onFieldChange turns each change into its dirty
 * bit. executeBindings takes the bits, then re-reads and re-registers only the holders whose mask
 * is hit and pushes each item into its view. Every mask includes bit 3 and the setup bit, so a new
 * model or invalidateAll refreshes all nine views, while a change to one holder or item touches
 * one view.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableField;

import com.galrario.uiComponents.fieldPreview.FieldPreview;

import com.lanletix.tooltipdialog.BR;
import app.R;
import app.fieldpreview.ui.FieldPreviewUiItem;
import app.cyroren.shipping.CyrorenShippingDetailsUiItem;

/**
 * Binding for a grid of field previews, driven by one CyrorenShippingDetailsUiItem. Each of nine
 * fields uses two observable slots: the ObservableField holder and the FieldPreviewUiItem it
 * currently holds. Bit n of mDirtyFlags matches local field slot n for 0 to 18. Bit 0x80000 is the
 * one-time setup.
 */
public final class FieldPreviewListBinding extends FieldPreviewGridBindingBase {
  /**
   * Maps the toolbar id and its title view id to binding indexes 12 and 13; these views carry ids
   * but no bound expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.my_toolbar, 12);
    sViewsWithIds.put(R.id.toolbar_title, 13);
  }

  /**
   * Always read and written inside synchronized(this), so a bit set by a listener is not lost
   * while executeBindings takes and clears the flags.
   */
  public long mDirtyFlags;

  /**
   * Hands every view to the base class unchanged; this constructor sets no dirty bit, so nothing
   * binds until invalidateAll or setFieldPreviewModel sets one.
   */
  public FieldPreviewListBinding(Object bindingComponent, View root, FieldPreview preview,
      FieldPreview preview1, FieldPreview preview2, FieldPreview preview3, FieldPreview preview4,
      FieldPreview preview5, FieldPreview preview6, FieldPreview preview7, Toolbar toolbar,
      TextView view1, TextView view2, FieldPreview preview8) {
    super(bindingComponent, root, preview, preview1, preview2, preview3, preview4, preview5, preview6,
        preview7, toolbar, view1, view2, preview8);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: the setup bit alone hits every mask in executeBindings, so other
      // pending bits add nothing.
      mDirtyFlags = 0x80000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the setup bit, means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 73 is the variable id of the model; any other id returns false, telling the caller the
    // variable does not belong to this layout.
    if (73 == variableId) {
      setFieldPreviewModel((CyrorenShippingDetailsUiItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFieldPreviewModel(CyrorenShippingDetailsUiItem fieldViewModel) {
    // Listens to the model in slot 3, so a whole-object change on it also sets bit 3 through
    // onFieldChange.
    updateRegistration(3, fieldViewModel);
    this.fieldPreviewModel = fieldViewModel;
    synchronized(this) {
      // Bit 3 is part of all nine field masks, so a new model makes executeBindings fetch all nine
      // holders again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers must match the updateRegistration calls in executeBindings; for example, holder
    // slot 9 and item slot 2 both feed nameField. Slots 0, 1, 2, 4, 5, 8, 12, 15 and 16 hold
    // items, slots 6, 7, 9, 10, 11, 13, 14, 17 and 18 hold holders, and slot 3 holds the model.
    switch (localFieldId) {
      case 0 :
        return onChangeGenderItem((FieldPreviewUiItem) object, fieldId);
      case 1 :
        return onChangeNotesItem((FieldPreviewUiItem) object, fieldId);
      case 2 :
        return onChangeNameItem((FieldPreviewUiItem) object, fieldId);
      case 3 :
        return onChangeFieldViewModel((CyrorenShippingDetailsUiItem) object, fieldId);
      case 4 :
        return onChangeSsnItem((FieldPreviewUiItem) object, fieldId);
      case 5 :
        return onChangeEmailItem((FieldPreviewUiItem) object, fieldId);
      case 6 :
        return onChangeBirthDateField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 7 :
        return onChangeInsuranceField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 8 :
        return onChangeAddressItem((FieldPreviewUiItem) object, fieldId);
      case 9 :
        return onChangeNameField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 10 :
        return onChangeEmailField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 11 :
        return onChangePhoneField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 12 :
        return onChangeInsuranceItem((FieldPreviewUiItem) object, fieldId);
      case 13 :
        return onChangeGenderField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 14 :
        return onChangeNotesField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 15 :
        return onChangePhoneItem((FieldPreviewUiItem) object, fieldId);
      case 16 :
        return onChangeBirthDateItem((FieldPreviewUiItem) object, fieldId);
      case 17 :
        return onChangeAddressField((ObservableField<FieldPreviewUiItem>) object, fieldId);
      case 18 :
        return onChangeSsnField((ObservableField<FieldPreviewUiItem>) object, fieldId);
    }
    // An unknown slot reports no change, so no rebind is scheduled.
    return false;
  }

  private boolean onChangeGenderItem(FieldPreviewUiItem GenderItem, int fieldId) {
    // Only a whole-object change (BR._all) marks slot 0; a change to a single property id returns
    // false and leaves the gender view as it is.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNotesItem(FieldPreviewUiItem NotesItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNameItem(FieldPreviewUiItem NameItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFieldViewModel(CyrorenShippingDetailsUiItem FieldViewModel,
      int fieldId) {
    // A whole-object change on the model sets the same bit as setFieldPreviewModel, so all nine
    // holders are fetched again.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSsnItem(FieldPreviewUiItem SsnItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmailItem(FieldPreviewUiItem EmailItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBirthDateField(ObservableField<FieldPreviewUiItem> BirthDateField,
      int fieldId) {
    // For a holder, ObservableField.set() notifies with BR._all, so swapping its item sets bit 6;
    // executeBindings then re-reads the holder and moves the item listener in slot 16 to the new
    // item.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInsuranceField(ObservableField<FieldPreviewUiItem> InsuranceField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAddressItem(FieldPreviewUiItem AddressItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNameField(ObservableField<FieldPreviewUiItem> NameField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmailField(ObservableField<FieldPreviewUiItem> EmailField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePhoneField(ObservableField<FieldPreviewUiItem> PhoneField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInsuranceItem(FieldPreviewUiItem InsuranceItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeGenderField(ObservableField<FieldPreviewUiItem> GenderField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNotesField(ObservableField<FieldPreviewUiItem> NotesField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePhoneItem(FieldPreviewUiItem PhoneItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBirthDateItem(FieldPreviewUiItem BirthDateItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAddressField(ObservableField<FieldPreviewUiItem> AddressField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSsnField(ObservableField<FieldPreviewUiItem> SsnField,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Takes and clears the bits under the lock, so a change that lands while the views are being
    // set leaves a fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every block in this pass uses the same model even if setFieldPreviewModel runs
    // meanwhile.
    CyrorenShippingDetailsUiItem fieldViewModel = this.fieldPreviewModel;
    // An item stays null when its fetch block is skipped; its setter below is skipped as well,
    // because it uses the same mask.
    FieldPreviewUiItem birthDateItem = null;
    FieldPreviewUiItem insuranceItem = null;
    FieldPreviewUiItem nameItem = null;
    FieldPreviewUiItem emailItem = null;
    FieldPreviewUiItem phoneItem = null;
    FieldPreviewUiItem genderItem = null;
    FieldPreviewUiItem notesItem = null;
    FieldPreviewUiItem addressItem = null;
    FieldPreviewUiItem ssnItem = null;

    // 0xfffff covers the nineteen slot bits plus the setup bit.
    if ((dirtyFlags & 0xfffffL) != 0) {
        // 0x90048 is setup bit 19, item slot 16, holder slot 6 and model bit 3. After
        // setFieldPreviewModel only 0x8 is set, and 0x8 & 0x90048 is nonzero, so this block runs.
        if ((dirtyFlags & 0x90048L) != 0) {
          ObservableField<FieldPreviewUiItem> birthDateObservable = null;
          if (fieldViewModel != null) {
            // birthDateField shows the item held by getAddressLine2; the other blocks pair views
            // with getters exactly as written.
            birthDateObservable = fieldViewModel.getAddressLine2();
          }
          // Registers the holder before reading it, so a later set() on it reaches slot 6; a null
          // holder leaves the item null and slot 16 with nothing to listen to.
          updateRegistration(6, birthDateObservable);
          if (birthDateObservable != null) {
            birthDateItem = birthDateObservable.get();
          }
          // Moves the item listener to the item just read, so edits to the previous item no longer
          // mark slot 16.
          updateRegistration(16, birthDateItem);
        }
        if ((dirtyFlags & 0x81088L) != 0) {
          ObservableField<FieldPreviewUiItem> insuranceObservable = null;
          if (fieldViewModel != null) {
            insuranceObservable = fieldViewModel.getEmail();
          }
          updateRegistration(7, insuranceObservable);
          if (insuranceObservable != null) {
            insuranceItem = insuranceObservable.get();
          }
          updateRegistration(12, insuranceItem);
        }
        // 0x8020c is holder slot 9 and item slot 2 (0x200 | 0x4) with bits 3 and 19. A change on
        // the current name item sets only 0x4, so this block and the nameField setter run and the
        // other eight views are left alone.
        if ((dirtyFlags & 0x8020cL) != 0) {
          ObservableField<FieldPreviewUiItem> nameObservable = null;
          if (fieldViewModel != null) {
            nameObservable = fieldViewModel.getFirstName();
          }
          updateRegistration(9, nameObservable);
          if (nameObservable != null) {
            nameItem = nameObservable.get();
          }
          updateRegistration(2, nameItem);
        }
        if ((dirtyFlags & 0x80428L) != 0) {
          ObservableField<FieldPreviewUiItem> emailObservable = null;
          if (fieldViewModel != null) {
            emailObservable = fieldViewModel.getCity();
          }
          updateRegistration(10, emailObservable);
          if (emailObservable != null) {
            emailItem = emailObservable.get();
          }
          updateRegistration(5, emailItem);
        }
        if ((dirtyFlags & 0x88808L) != 0) {
          ObservableField<FieldPreviewUiItem> phoneObservable = null;
          if (fieldViewModel != null) {
            phoneObservable = fieldViewModel.getState();
          }
          updateRegistration(11, phoneObservable);
          if (phoneObservable != null) {
            phoneItem = phoneObservable.get();
          }
          updateRegistration(15, phoneItem);
        }
        if ((dirtyFlags & 0x82009L) != 0) {
          ObservableField<FieldPreviewUiItem> genderObservable = null;
          if (fieldViewModel != null) {
            genderObservable = fieldViewModel.getCountry();
          }
          updateRegistration(13, genderObservable);
          if (genderObservable != null) {
            genderItem = genderObservable.get();
          }
          updateRegistration(0, genderItem);
        }
        if ((dirtyFlags & 0x8400aL) != 0) {
          ObservableField<FieldPreviewUiItem> notesObservable = null;
          if (fieldViewModel != null) {
            notesObservable = fieldViewModel.getLastName();
          }
          updateRegistration(14, notesObservable);
          if (notesObservable != null) {
            notesItem = notesObservable.get();
          }
          updateRegistration(1, notesItem);
        }
        if ((dirtyFlags & 0xa0108L) != 0) {
          ObservableField<FieldPreviewUiItem> addressObservable = null;
          if (fieldViewModel != null) {
            addressObservable = fieldViewModel.getAddressLine1();
          }
          updateRegistration(17, addressObservable);
          if (addressObservable != null) {
            addressItem = addressObservable.get();
          }
          updateRegistration(8, addressItem);
        }
        if ((dirtyFlags & 0xc0018L) != 0) {
          ObservableField<FieldPreviewUiItem> ssnObservable = null;
          if (fieldViewModel != null) {
            ssnObservable = fieldViewModel.getZipCode();
          }
          updateRegistration(18, ssnObservable);
          if (ssnObservable != null) {
            ssnItem = ssnObservable.get();
          }
          updateRegistration(4, ssnItem);
        }
    }
    // Setters run in a separate pass after all fetches, each guarded by the same mask as its fetch
    // block.
    if ((dirtyFlags & 0x8020cL) != 0) {
          this.nameField.setFieldPreviewUiItem(nameItem);
    }
    if ((dirtyFlags & 0x80428L) != 0) {
          this.emailField.setFieldPreviewUiItem(emailItem);
    }
    if ((dirtyFlags & 0x88808L) != 0) {
          this.phoneField.setFieldPreviewUiItem(phoneItem);
    }
    if ((dirtyFlags & 0xa0108L) != 0) {
          this.addressField.setFieldPreviewUiItem(addressItem);
    }
    if ((dirtyFlags & 0x90048L) != 0) {
          this.birthDateField.setFieldPreviewUiItem(birthDateItem);
    }
    if ((dirtyFlags & 0x82009L) != 0) {
          this.genderField.setFieldPreviewUiItem(genderItem);
    }
    if ((dirtyFlags & 0xc0018L) != 0) {
          this.ssnField.setFieldPreviewUiItem(ssnItem);
    }
    if ((dirtyFlags & 0x81088L) != 0) {
          this.insuranceField.setFieldPreviewUiItem(insuranceItem);
    }
    // Bit 0x80000 is set only by invalidateAll, so the header appearances are applied once per
    // full invalidation and not on each field change.
    if ((dirtyFlags & 0x80000L) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading1);
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3);
    }
    if ((dirtyFlags & 0x8400aL) != 0) {
          this.notesField.setFieldPreviewUiItem(notesItem);
    }
  }
}
