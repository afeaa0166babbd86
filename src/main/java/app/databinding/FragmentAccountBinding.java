package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Views of the account screen: the name header, the options list and the version line, shown as
 * one group once loading ends; no binding variables.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
    public final Group group;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView rvAccountActions;
    public final TextView versionText;

    protected FragmentAccountBinding(Object bindingComponent, View root, Group group, TextView nameText,
            ProgressBar progressBar, EpoxyRecyclerView rvAccountActions, TextView versionText) {
        super(bindingComponent, root, 0);
        this.group = group;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.rvAccountActions = rvAccountActions;
        this.versionText = versionText;
    }
}
