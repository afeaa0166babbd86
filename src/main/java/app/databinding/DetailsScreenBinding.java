/*
 * Declares a details screen made of a toolbar, a title, an Epoxy recycler view, a content group
 * and an action button, with two variables, an ArticleView summary and a SurveyUiItem details
 * item. The binding logic and the setters are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.article4.ArticleView;
import app.ui.item.SurveyUiItem;
import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class DetailsScreenBinding extends ViewDataBinding {
  public final Button actionButton;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to all of its referenced views
   * together.
   */
  public final Group contentGroup;

  public final EpoxyRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Public fields where the subclass can keep the values given to the two setters.
   */
  public ArticleView mSummary;

  public SurveyUiItem mDetails;

  public DetailsScreenBinding(Object _bindingComponent, View _root,
      Button actionButton, Group contentGroup, EpoxyRecyclerView recyclerView, Toolbar toolbar,
      TextView titleText) {
    // Tells the base to track 6 local observable fields.
    super(_bindingComponent, _root, 6);
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setSummary(ArticleView summary);

  public abstract void setDetails(SurveyUiItem details);
}
