// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain video player stand-in.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public final class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {}
}
