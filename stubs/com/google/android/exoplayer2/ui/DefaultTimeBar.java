// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain video player stand-in:
// a plain view that keeps its scrub listeners and scrubber state; it draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultTimeBar extends View implements TimeBar {
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private boolean scrubberHidden;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    public void hideScrubber(long disappearAnimationDurationMs) {
        scrubberHidden = true;
    }

    public void showScrubber() {
        scrubberHidden = false;
    }
}
