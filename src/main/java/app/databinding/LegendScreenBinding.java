package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sleep.history.IntervalSource;
import app.sleep.history.SleepHistoryState;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.util.LegendView;

/**
 * Base binding for the legend screen; the subclass implements the setters and decides how state
 * and viewModel drive the views.
 */
public abstract class LegendScreenBinding extends ViewDataBinding {
   public final ImageButton backButton;
   public final AppCompatButton confirmButton;
   public final ImageButton menuButton;
   public final AppCompatButton cancelButton;
   public final LegendView legendView;
   public final ProgressBar progressBar;
   public final EpoxyRecyclerView recyclerView;
   public final ConstraintLayout rootLayout;
   public final Toolbar toolbar;
   public final TextView titleText;
   public IntervalSource state;
   public SleepHistoryState viewModel;

   public LegendScreenBinding(Object component, View root, ImageButton backButton, ImageButton menuButton, AppCompatButton confirmButton, AppCompatButton cancelButton, LegendView legendView, ProgressBar progressBar, EpoxyRecyclerView recyclerView, ConstraintLayout rootLayout, Toolbar toolbar, TextView titleText) {
      // The 7 passed up is the number of observable fields this layout can register for change
      // tracking.
      super(component, root, 7);
      this.backButton = backButton;
      this.menuButton = menuButton;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.legendView = legendView;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.rootLayout = rootLayout;
      this.toolbar = toolbar;
      this.titleText = titleText;
   }

   /**
    * Implementations are expected to store the value and request a rebind.
    */
   public abstract void setState(IntervalSource state);

   public abstract void setViewModel(SleepHistoryState viewModel);
}
