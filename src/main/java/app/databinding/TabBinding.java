/*
 * Abstract holder for a tab layout with a title and a subtitle. It also carries an item listener
 * model that a concrete subclass stores and binds through setModel, and it reserves one observable
 * local field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.clinician.upload.ItemListener;

public abstract class TabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    
    public final TextView titleView;

    public final TextView subtitleView;

    public ItemListener model;

    public TabBinding(Object _bindingComponent, View _root, TabLayout tabLayout, TextView titleView,
                         TextView subtitleView) {
        super(_bindingComponent, _root, 1);
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(ItemListener model);
}
