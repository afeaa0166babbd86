/*
 * Holds the views of a list screen, including three nested bindings for included layouts, and
 * declares abstract setters for a FindADoctorUiItem and a ServiceContract listener. The binding
 * work itself is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.contract.FindADoctorUiItem;
import app.contract.ServiceContract;

public abstract class RecyclerScreenBinding3 extends ViewDataBinding {
  /**
   * Set and read by the subclass; this base class never touches it.
   */
  public FindADoctorUiItem mViewModel;

  /**
   * Held alongside mViewModel for the subclass; nothing in this class reads it.
   */
  public ServiceContract mListener;

  public final ImageView avatarImage;

  public final EditText inputField;

  public final Group emptyGroup;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  public final Group contentGroup;

  public final ListItemFindADoctorInitialScreenBinding headerBinding;

  public final ErrorScreenBinding footerBinding;

  public final ListItemMyCareTeamBinding sectionBinding;

  public final EpoxyRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  public RecyclerScreenBinding3(Object _bindingComponent, View _root,
      ImageView avatarImage, EditText inputField, Group emptyGroup, ConstraintLayout topPanel,
      ConstraintLayout bottomPanel, Group contentGroup, ListItemFindADoctorInitialScreenBinding headerBinding,
      ErrorScreenBinding footerBinding, ListItemMyCareTeamBinding sectionBinding,
      EpoxyRecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
    // 14 is the listener slot count passed to the base class, which fixes how many observables a
    // subclass can register.
    super(_bindingComponent, _root, 14);
    this.avatarImage = avatarImage;
    this.inputField = inputField;
    this.emptyGroup = emptyGroup;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.contentGroup = contentGroup;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.sectionBinding = sectionBinding;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setPresenter(FindADoctorUiItem viewModel);

  public abstract void setListener(ServiceContract listener);
}
