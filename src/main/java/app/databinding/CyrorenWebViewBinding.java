/*
 * Declares the close button, content group and web view container of a web view screen, plus the
 * handler and state variables that the subclass sets and reads while binding. The constructor
 * reserves three observable slots, which the subclass uses for the state and two observable fields
 * inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.cyroren.sdk.TwoArgAction;
import app.cyroren.sdk.CyrorenWebViewUiItem;

public abstract class CyrorenWebViewBinding extends ViewDataBinding
{
    public final ImageView closeButton;
    public final Group contentGroup;
    public final FrameLayout webContainer;
    public TwoArgAction mHandler;
    public CyrorenWebViewUiItem mState;
    
    public CyrorenWebViewBinding(final Object bindingComponent, final View view, final ImageView closeButton, final Group contentGroup, final FrameLayout webContainer) {
        super(bindingComponent, view, 3);
        this.closeButton = closeButton;
        this.contentGroup = contentGroup;
        this.webContainer = webContainer;
    }
    
    public abstract void setHandler(final TwoArgAction handler);
    
    public abstract void setState(final CyrorenWebViewUiItem state);
}
