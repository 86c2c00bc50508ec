// Stand-in for the YouTube player API (com.google.android.youtube.player), which is not served by
// any registry here: only the members that YouTubePlayerActivity calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    void setPlayerStyle(PlayerStyle style);

    void addFullscreenControlFlag(int flag);

    void loadVideo(String videoId);

    void play();

    void setOnFullscreenListener(OnFullscreenListener listener);
}
