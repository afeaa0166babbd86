/*
 * Holds the find-a-doctor screen's views, three included layout bindings and two variables,
 * leaving the binding logic to a concrete subclass. The constructor stores each view and nested
 * binding once in a final field and reserves fourteen observable slots. The presenter and the
 * listener reach the subclass through the two abstract setters.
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

/**
 * Holds the views of the find-a-doctor screen; the two variables are set only through the
 * subclass setters.
 */
public abstract class FindADoctorBindingBase extends ViewDataBinding {
    public FindADoctorUiItem presenter;
    /**
     * Has the same ServiceContract type as the parameter of setListener; nothing in this class
     * reads or writes it.
     */
    public ServiceContract viewModelField;
    public final ImageView avatar;
    public final EditText searchEditText;
    public final Group contentGroup;
    public final ConstraintLayout topPanelContainer;
    public final ConstraintLayout empty;
    /**
     * findScreen and contentGroup are ConstraintLayout Groups, so hiding one hides all the views
     * it references.
     */
    public final Group findScreen;
    /**
     * searchScreen, footerBinding and sectionBinding are bindings of included layouts, not views,
     * so their own views are reached through them.
     */
    public final TitleSubtitleBinding searchScreen;
    public final TextPairBinding2 footerBinding;
    public final TwoTextBinding sectionBinding;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    public FindADoctorBindingBase(Object bindingComponent, View view, ImageView avatar, EditText searchEditText,
            Group contentGroup, ConstraintLayout topPanelContainer, ConstraintLayout empty, Group findScreen,
            TitleSubtitleBinding searchScreen, TextPairBinding2 footerBinding,
            TwoTextBinding sectionBinding, EpoxyRecyclerView recyclerView, Toolbar toolbar,
            TextView titleText) {
        // 14 observed fields: the presenter and its observable fields take registration slots 0-13.
        super(bindingComponent, view, 14);
        this.avatar = avatar;
        this.searchEditText = searchEditText;
        this.contentGroup = contentGroup;
        this.topPanelContainer = topPanelContainer;
        this.empty = empty;
        this.findScreen = findScreen;
        this.searchScreen = searchScreen;
        this.footerBinding = footerBinding;
        this.sectionBinding = sectionBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Subclasses must set their dirty bit and request a rebind, or the change never reaches the
     * views.
     */
    public abstract void setPresenter(FindADoctorUiItem presenter);

    /**
     * Takes the listener as a ServiceContract; how it is stored is left to the subclass.
     */
    public abstract void setListener(ServiceContract listener);
}
