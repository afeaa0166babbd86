/*
 * Exposes the views of a history screen and declares setters for an IntervalSource state and a
 * SleepHistoryState view model. The views are month, week, today and achievements buttons, a
 * legend, a progress bar, a date label and an Epoxy list under a toolbar. The abstract class only
 * stores the views, and a subclass implements the two setters.
 */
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

public abstract class LegendScreenBinding extends ViewDataBinding {
   public final ImageButton achievementsButton;
   public final AppCompatButton monthButton;
   public final ImageButton todayButton;
   public final AppCompatButton weekButton;
   public final LegendView legendView;
   public final ProgressBar progressBar;
   public final EpoxyRecyclerView recyclerView;
   public final ConstraintLayout container;
   public final Toolbar toolbar;
   public final TextView dateTextView;
   public IntervalSource state;
   public SleepHistoryState viewModel;

   /**
    * Each view argument is stored as given in a final field, with no tagging or checks here. The
    * today button comes before the month and week buttons in the argument order.
    */
   public LegendScreenBinding(Object component, View root, ImageButton achievementsButton, ImageButton todayButton, AppCompatButton monthButton, AppCompatButton weekButton, LegendView legendView, ProgressBar progressBar, EpoxyRecyclerView recyclerView, ConstraintLayout container, Toolbar toolbar, TextView dateTextView) {
      // The base allocates room for seven observed local fields.
      super(component, root, 7);
      this.achievementsButton = achievementsButton;
      this.todayButton = todayButton;
      this.monthButton = monthButton;
      this.weekButton = weekButton;
      this.legendView = legendView;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.container = container;
      this.toolbar = toolbar;
      this.dateTextView = dateTextView;
   }

   public abstract void setState(IntervalSource state);

   public abstract void setViewModel(SleepHistoryState viewModel);
}
