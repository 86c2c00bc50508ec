/*
 * Plays one YouTube video, whose id arrives in the "url" intent extra, in a full-screen activity.
 * onCreate hides the status and navigation bars, sizes the player container to the screen width by
 * half of it, and calls playYoutube. playYoutube puts a fresh YouTube player fragment in that
 * container and starts playback once the player API reports success. The player's own fullscreen
 * changes are mirrored into isYouTubePlayerFullScreen.
 */
package com.vallaren.watchhdmovies2023.dyddqaz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.vallaren.watchhdmovies2023.R;

public class YouTubePlayerActivity extends AppCompatActivity {


    private YouTubePlayer youTubePlayer;
    private FragmentManager fragmentManager;
    private int playerHeight;
    String idmovies;
    String videoId;
    /**
     * Starts true and is then set only by the player's fullscreen listener.
     */
    public boolean isYouTubePlayerFullScreen = true;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        Intent in = getIntent();
        videoId = in.getStringExtra("url");
        idmovies = in.getStringExtra("movid");

        fragmentManager = getSupportFragmentManager();
        frameLayout = findViewById(R.id.playerSection);
        // A 2:1 box: a 1080-pixel-wide screen gives a 1080 by 540 container.
        int height = getScreenWidth(YouTubePlayerActivity.this) / 2;
        int width =  getScreenWidth(YouTubePlayerActivity.this);
        frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(width,height));

        // Read back from the params just set, so it equals height.
        playerHeight = frameLayout.getLayoutParams().height;
        playYoutube(videoId);

    }

    private void playYoutube(final String videoId) {
        final YouTubePlayerSupportFragmentX mYoutubePlayerFragmentX = YouTubePlayerSupportFragmentX.newInstance();
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, instead of throwing.
        fragmentManager.beginTransaction().replace(R.id.playerSection, mYoutubePlayerFragmentX)
                .commitAllowingStateLoss();

        mYoutubePlayerFragmentX.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // On a restored player nothing is set up here, so youTubePlayer stays unset and
                // this code loads no video.
                if (!wasRestored) {
                    youTubePlayer = player;
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    youTubePlayer.addFullscreenControlFlag(4);
                    youTubePlayer.loadVideo(videoId);
                    youTubePlayer.play();
                    youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                        @Override
                        public void onFullscreen(boolean b) {
                            isYouTubePlayerFullScreen = b;
                        }
                    });
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider arg0, YouTubeInitializationResult error) {
                // Failures are only logged; the container stays empty and no message reaches the
                // user.
                Log.d("errorMessage:", error.toString());
            }
        });
    }

    /**
     * Returns the default display's width in pixels from the WindowManager service; any Context
     * works, as only its system service is used.
     */
    public static int getScreenWidth(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        size.x = display.getWidth();  // deprecated
        size.y = display.getHeight();  // deprecated
        return size.x;
    }
}
