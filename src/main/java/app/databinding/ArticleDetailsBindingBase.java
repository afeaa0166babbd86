package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feature.viewmodel.ArticleInteraction;

/**
 * Holds the views of a related-article row; the variables are set through setVariable in the
 * subclass.
 */
public abstract class ArticleDetailsBindingBase extends ViewDataBinding {
    public ArticleInteraction viewModel;
    public String imageUrl;
    public String text;
    public String articleId;
    public final ImageView imgIcon;
    public final TextView articleText;
    public final ConstraintLayout clRoot;

    public ArticleDetailsBindingBase(View root, ImageView imgIcon, TextView articleText, ConstraintLayout clRoot,
            Object bindingComponent) {
        // No observed fields: the row's values are plain variables.
        super(bindingComponent, root, 0);
        this.imgIcon = imgIcon;
        this.articleText = articleText;
        this.clRoot = clRoot;
    }
}
