/*
 * Abstract data-binding holder for a screen with a bottom navigation bar, a toolbar, a title, a
 * content group and a nested header binding. It only stores the view references handed to its
 * constructor, and a concrete subclass does the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;


    public final Group contentGroup;


    public final ActionButtonBindingBase headerView;


    public final Toolbar toolbar;


    public final TextView titleView;

    public BottomNavBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation,
            Group contentGroup, ActionButtonBindingBase headerView, Toolbar toolbar, TextView titleView) {
        // The third argument is the count of observable local fields, so a subclass may register
        // one observable.
        super(_bindingComponent, _root, 1);
        this.bottomNavigation = bottomNavigation;
        this.contentGroup = contentGroup;
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
