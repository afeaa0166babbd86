/*
 * Holds a title view and an EpoxyRecyclerView, plus one field each of BannersDialogUiModel and
 * Marker. Subclasses implement setViewModel and setState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.list.BannersDialogUiModel;
import app.list.Marker;

public abstract class BannersDialogBinding extends ViewDataBinding {
  public final TextView titleView;

  public final EpoxyRecyclerView recyclerView;

  public BannersDialogUiModel detailModel;

  public Marker listModel;

  public BannersDialogBinding(View _root, TextView titleView, EpoxyRecyclerView recyclerView,
      Object _bindingComponent) {
    // The constructor takes root first and the binding component last, then passes them on in the
    // superclass's order. It reserves two observable slots.
    super(_bindingComponent, _root, 2);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(Marker listModel);

  public abstract void setState(BannersDialogUiModel detailModel);
}
