// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain video player stand-in:
// a frame holding a SurfaceView for the video and the player it shows, and, as the library's view does, the
// playback controls inflated from the "exo_player_control_view" layout (the app's own overrides the library's)
// under the id "exo_controller".
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int controls = getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
        if (controls != 0) {
            FrameLayout controller = new FrameLayout(context);
            controller.setId(getResources().getIdentifier("exo_controller", "id", context.getPackageName()));
            LayoutInflater.from(context).inflate(controls, controller, true);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }
}
