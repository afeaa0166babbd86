/*
 * Declares the toolbar, title, subtitle and recycler view of a documentation screen, plus its view
 * model, for a subclass that binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel;

public abstract class InspireDocumentationBinding extends ViewDataBinding {

  // views
  public final EpoxyRecyclerView recyclerView;
  public final TextView subtitleText;
  public final Toolbar toolbar;
  public final TextView titleText;

  // variables
  @Nullable public InspireDocumentationViewModel viewModel;

  public InspireDocumentationBinding(
      Object bindingComponent, View root, EpoxyRecyclerView recyclerView, Toolbar toolbar,
      TextView titleText, TextView subtitleText) {
    // Reserves one observable slot, which a subclass can fill through updateRegistration with its
    // view model or one of its fields.
    super(bindingComponent, root, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable InspireDocumentationViewModel viewModel);

}
