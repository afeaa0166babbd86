package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chart.data.DrawerUiItem;

/**
 * Views of the amplitude level row (stub_view_amplitude_level) plus its bound DrawerUiItem, whose
 * first list item is the AmplitudeLevelUiItem shown; a subclass applies it.
 */
public abstract class ItemProgressBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView levelImage;
    public final TextView levelText;
    public final View firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;

    protected DrawerUiItem mUiItem;

    public ItemProgressBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView levelImage, TextView levelText, View firstValueText, TextView secondValueText,
            TextView thirdValueText) {
        // One local field is observed: the item's list, under local id 0.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.levelImage = levelImage;
        this.levelText = levelText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
    }
}
