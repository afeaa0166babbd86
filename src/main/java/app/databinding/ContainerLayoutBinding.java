/*
 * Abstract binding base that keeps references to a header layout, a footer layout and a loading
 * text view for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding
{
    public static final int this_is_the_default_value;
    public final LinearLayout header;
    public final LinearLayout footer;
    public final TextView loadingTextView;
    
    static {
        this_is_the_default_value = 0;
    }
    
    public ContainerLayoutBinding(final Object bindingComponent, final View view, final LinearLayout header, final LinearLayout footer, final TextView loadingTextView) {
        // Passing 0 as the local field count means this base observes no fields of its own.
        super(bindingComponent, view, 0);
        this.header = header;
        this.footer = footer;
        this.loadingTextView = loadingTextView;
    }
}
