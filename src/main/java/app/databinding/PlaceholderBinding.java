/*
 * Abstract base binding that gives subclasses a field for a root reference and one for pending
 * data. The first constructor stores a root and reserves no observable slots; the second only
 * forwards a slot count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding
{
    public Object pendingData;
    public Object rootView;
    
    public PlaceholderBinding(final Object bindingComponent, final View view, final View rootView) {
        super(bindingComponent, view, 0);
        this.rootView = rootView;
    }
    
    public PlaceholderBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
