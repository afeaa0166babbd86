/*
 * Shared abstract base for several item and list layouts. Each constructor fits one layout: it
 * passes that layout's own observable local-field count to ViewDataBinding and puts the layout's
 * views into the same generic slots. primaryView, secondaryView and titleView are final and hold
 * views. subtitleView, footerView and model are plain Object slots that subclasses may also reuse
 * for bound data; ClickableTextBinding, for example, keeps its item in footerView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class ContactListBinding extends ViewDataBinding {
    public final View primaryView;
    
    public final View secondaryView;

    public final View titleView;
    
    /**
     * Mutable and untyped, so a subclass must cast it to whatever its constructor or setVariable
     * stored there.
     */
    public Object subtitleView;
    
    public Object footerView;

    public Object model;

    /**
     * Slot order differs per constructor, so a subclass must read each slot as the type its own
     * constructor put there.
     */
    public ContactListBinding(Object _bindingComponent, View _root, EpoxyRecyclerView primaryView, ImageView secondaryView,
        TextView titleView, TextView subtitleView, TextView footerView) {
        super(_bindingComponent, _root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Leaves subtitleView and footerView null.
     */
    public ContactListBinding(Object bindingComponent, View _root, ConstraintLayout container,
            EpoxyRecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, _root, 1);
        this.secondaryView = container;
        this.primaryView = recyclerView;
        this.titleView = emptyView;
    }

    /**
     * ClickableTextBinding passes 0 for id, so it gets one local field, which it uses for its item
     * at index 0.
     */
    public ContactListBinding(Object _bindingComponent, View _root, Button errorSummary,
            ConstraintLayout container, TextView titleView, TextView subtitleView, final int id) {
        // variant 2 observes no fields, the other variant observes one
        super(_bindingComponent, _root, id == 2 ? 0 : 1);
        this.primaryView = errorSummary;
        this.secondaryView = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Reserves two observable local fields and stores the two progress views in the Object slots.
     */
    public ContactListBinding(Object _bindingComponent, View _root, ImageView repositoryView,
            ImageView improvementView, ImageView amountView, DonutProgressView firstProgressView,
            DonutProgressView secondProgressView) {
        super(_bindingComponent, _root, 2);
        this.primaryView = repositoryView;
        this.secondaryView = improvementView;
        this.titleView = amountView;
        this.subtitleView = firstProgressView;
        this.footerView = secondProgressView;
    }

    /**
     * Leaves footerView null; the paginator image goes into subtitleView.
     */
    public ContactListBinding(Object _bindingComponent, View _root, ConstraintLayout container, ImageView icon,
            ImageView paginator, TextView resultsView) {
        super(_bindingComponent, _root, 0);
        this.secondaryView = container;
        this.primaryView = icon;
        this.subtitleView = paginator;
        this.titleView = resultsView;
    }

    public ContactListBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextView resultsView,
            ImageView icon, TextView name, TextView address) {
        super(_bindingComponent, _root, 1);
        this.secondaryView = container;
        this.titleView = resultsView;
        this.primaryView = icon;
        this.subtitleView = name;
        this.footerView = address;
    }

    /**
     * RadioTextBinding uses this constructor; the date-of-birth view lands in secondaryView and
     * the patient-id view in footerView.
     */
    public ContactListBinding(Object _bindingComponent, View _root, RadioButton radioButton,
            TextView titleView, TextView subtitleView, TextView dateOfBirthView, TextView deIdPatientIdView) {
        super(_bindingComponent, _root, 0);
        this.primaryView = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondaryView = dateOfBirthView;
        this.footerView = deIdPatientIdView;
    }
}
