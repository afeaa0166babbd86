package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.achievement.ui.PersonalBestUiData;

/**
 * Views of one personal best row (list_item_personal_best_ui_item) plus its bound data; a subclass
 * applies it.
 */
public abstract class ListItemPersonalBestUiItemBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public final TextView streakView;
    public final TextView endDateView;

    protected PersonalBestUiData mData;

    public ListItemPersonalBestUiItemBinding(Object bindingComponent, View root, TextView descriptionView,
            TextView streakView, TextView endDateView) {
        // Nothing is observed, so no local field slots are reserved.
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.streakView = streakView;
        this.endDateView = endDateView;
    }
}
