/*
 * Exposes the views of a search screen: an icon, a text input, an empty-state label, an Epoxy list
 * and a toolbar. It declares setters for the list items, a ResultCallback and an EventCallback
 * view model, which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.callbacks2.EventCallback;
import app.callbacks2.ResultCallback;

import java.util.List;

public abstract class SearchScreenBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final EditText searchInput;
   public final TextView emptyText;
   public final EpoxyRecyclerView maskEpoxyRecyclerview;
   public final Toolbar toolbar;
   /**
    * This is a raw List, so the element type is not checked when the items are set.
    */
   public List items;
   public ResultCallback callbacks;
   public EventCallback viewModel;

   public SearchScreenBinding(Object component, View root, ImageView imageView, EditText searchInput, EpoxyRecyclerView maskEpoxyRecyclerview, Toolbar toolbar, TextView emptyText) {
      // The base is given zero observed local fields.
      super(component, root, 0);
      this.imageView = imageView;
      this.searchInput = searchInput;
      this.maskEpoxyRecyclerview = maskEpoxyRecyclerview;
      this.toolbar = toolbar;
      this.emptyText = emptyText;
   }

   public abstract void setCallbacks(ResultCallback callbacks);

   public abstract void setItems(List items);

   public abstract void setViewModel(EventCallback viewModel);
}
