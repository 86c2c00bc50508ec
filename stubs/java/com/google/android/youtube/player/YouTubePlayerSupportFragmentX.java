// Stand-in for the YouTube player API's fragment. There is no player service here: the fragment
// initializes at once and shows the loaded video's key and whether it plays.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer, YouTubePlayer.Provider {

    private TextView screen;
    private String videoId;
    private boolean playing;

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    /**
     * Reports success at once and synchronously, with this fragment as provider and player, and
     * ignores the key. The real YouTube API connects to the YouTube app service first.
     */
    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, this, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        show();
        return screen;
    }

    private void show() {
        if (screen != null) {
            screen.setText((playing ? "Playing " : "Loaded ") + videoId);
        }
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void addFullscreenControlFlag(int flag) {
    }

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        playing = false;
        show();
    }

    @Override
    public void play() {
        playing = true;
        show();
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
    }
}
