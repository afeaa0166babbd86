// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain video player stand-in.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {}
