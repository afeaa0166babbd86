package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for a paged screen with tabs: the main action button, the close icon, the link under the
 * button and the progress group shown while busy. It has no variables.
 */
public abstract class TabsBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView closeButton;
    public final TextView linkText;
    public final Group progressView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabsBindingBase(Object bindingComponent, View root, Button actionButton, ImageView closeButton,
            TextView linkText, Group progressView, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.linkText = linkText;
        this.progressView = progressView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
