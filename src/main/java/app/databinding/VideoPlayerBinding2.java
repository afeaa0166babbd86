/*
 * Holds the single player view of a video layout. With no variables and no observable fields, it
 * does nothing beyond keeping that reference.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {

    public final PlayerView playerView;

    public VideoPlayerBinding2(Object _bindingComponent, View _root
        , PlayerView playerView) {
        // 0 means no observable-field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.playerView = playerView;
    }

}
