// Stand-in for the YouTube player API: the reason an initialization failed.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
