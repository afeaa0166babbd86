package app.sections3;

/**
 * States of current playback.
 */
public enum PlaybackState {
    /**
     * Default state before any video has started.
     */
    Initial,

    VideoPlayback,
}
