/*
 * Binds a thumbnail card to an article item: it loads the item's thumbnail URL into one image and
 * shows the second image only for video articles. Three variables are stored through setVariable,
 * each with its own dirty bit. The click action and event callback are read only when the root is
 * clicked, so changing them redraws nothing. Clicks on the root go through the analytics adapter
 * to onItemClick, which passes the stored action to the event callback.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.component.ClickTracker;
import app.binding.listeners.ItemClickCallback;

/**
 * Implements ItemClickCallback so the ClickListener built in the constructor can call back into
 * onItemClick.
 */
public final  class VideoThumbnailBindingImpl extends CardBaseBinding implements ItemClickCallback  {

    // views
    @NonNull
    
    public final ConstraintLayout rootLayout;
    // listeners
    public final app.binding.listeners.ClickListener mCallback3;
    public long dirtyFlags = -1;

    /**
     * Collects three views: slot 0 is the root ConstraintLayout and slots 1 and 2 are the two
     * images.
     */
    public VideoThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private VideoThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Fails at construction without a DataBindingComponent, because executeBindings reads the
        // analytics adapter from it.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        ((ImageView) this.iconView).setTag(null);
        ((ImageView) this.container).setTag(null);
        // The root is kept in its own field because the click tracking is attached to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.binding.listeners.ClickListener(this, 1);
        // Sets bit 0x8, so the first pass binds the item and attaches the click tracking.
        invalidateAll();
    }

    /**
     * sourceId is not checked, since this binding has a single click listener. A null payload
     * makes the click do nothing, while a null action is still passed on.
     */
    @Override
    public void onItemClick(int sourceId , View callbackArg_0) {
        // action
        app.callbacks2.SectionClick action = ((app.callbacks2.SectionClick) actionView);
        // eventCallback
        app.callbacks2.EventCallback eventCallback = ((app.callbacks2.EventCallback) this.payload);
        // eventCallback != null
        boolean eventCallbackJavaLangObjectNull = false;



        eventCallbackJavaLangObjectNull = (eventCallback) != (null);
        if (eventCallbackJavaLangObjectNull) {




            eventCallback.onEvent(action);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 is in both masks 0xa and 0x8, so the next pass rebinds the item images
                // and reattaches the click tracking.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 sets the action, 1 the item and 3 the event callback; any other id returns false.
        // Each cast throws ClassCastException on a value of the wrong type.
        if (2 == variableId) {
            this.actionView = (app.callbacks2.SectionClick) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.labelView = (app.article.ArticleEntity) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (3 == variableId) {
            this.payload = (app.callbacks2.EventCallback) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the stored item without observing it, so later changes inside the item show only
        // after the item is set again.
        app.article.ArticleEntity item = (app.article.ArticleEntity) this.labelView;
        java.lang.String itemGetThumbnail = null;
        boolean itemArticleTypeIsVideo = false;
        app.article.ContentKind itemGetArticleType = null;

        // 0xa covers the item bit 0x2 and the setup bit 0x8. Setting only the action (0x1) or the
        // callback (0x4) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {


                if (item != null) {
                    // read item.thumbnail
                    itemGetThumbnail = item.getThumbnail();
                    // read item.articleType
                    itemGetArticleType = item.getArticleType();
                }


                // With a null item the type stays null, the comparison is false, and the video
                // image is hidden.
                itemArticleTypeIsVideo = itemGetArticleType == app.article.ContentKind.Video;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            app.ui.binding.ConnectionViewBindings.loadImageUrl((ImageView) this.iconView, itemGetThumbnail);
            app.ui.binding.ConnectionViewBindings.setVisibleOrGone((ImageView) this.container, itemArticleTypeIsVideo);
        }
        // Only on the first pass or after invalidateAll, the root's click is wrapped by the
        // analytics adapter around mCallback3.
        if ((dirtyFlags & 0x8L) != 0) {

            mBindingComponent.getAnalyticsAdapter().track((this.rootLayout), null, mCallback3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): item
        flag 2 (0x4L): eventCallback
        flag 3 (0x8L): null
    flag mapping end*/
}
