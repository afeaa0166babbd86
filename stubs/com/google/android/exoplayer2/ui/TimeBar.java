// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain video player stand-in.
package com.google.android.exoplayer2.ui;

public interface TimeBar {
    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void addListener(OnScrubListener listener);

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
