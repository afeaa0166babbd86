/*
 * Declares the views of a list screen (a content group, a list, a toolbar and an empty-state text)
 * plus one list-state variable whose setter is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.feature.viewmodel.ArticleDetailsState;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final EpoxyRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView emptyText;

  public ArticleDetailsState mListState;

  public ListScreenBinding(Object _bindingComponent, View _root,
      Group contentGroup, EpoxyRecyclerView recyclerView, Toolbar toolbar, TextView emptyText) {
    // Two observable field slots are reserved for a subclass to register observed values.
    super(_bindingComponent, _root, 2);
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  public abstract void setListState(ArticleDetailsState listState);
}
