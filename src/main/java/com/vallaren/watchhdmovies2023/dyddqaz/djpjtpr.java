/*
 * Plays a video and lets the user attach subtitles. onCreate shows the Title extra and starts the
 * VideoView on the "furl" extra with a MediaController. It then lists the names of the subtitles
 * that SubtitleDatabase returns. Picking one starts SubtitleTask, which downloads that subtitle's
 * URL in the background. If the body is non-empty, SubtitleTask adds it to the video as a text/vtt
 * track named after the subtitle.
 */
package com.vallaren.watchhdmovies2023.dyddqaz;

import android.media.MediaFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.gsexxsw.SubtitleDatabase;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.pjdsdxa.SubtitleItem;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Player (extras idmov, furl, Embed, Title, Image, Subtitle, Year): plays furl under its title and
 * offers the subtitles that the detail screen saved. A picked subtitle is fetched and added to
 * the video as WebVTT.
 */
public class djpjtpr extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("Title"));
        videoView = findViewById(R.id.video);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("furl")));
        videoView.start();

        // Read once at creation, so entries added to the database later appear only after the
        // screen is recreated.
        final ArrayList<SubtitleItem> subtitles = new SubtitleDatabase(this).getSubtitle();
        // names follows the same order as subtitles, so a list position indexes both.
        ArrayList<String> names = new ArrayList<>();
        for (SubtitleItem subtitle : subtitles) {
            names.add(subtitle.getSubTitle());
        }
        ListView list = findViewById(R.id.subtitles);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                new SubtitleTask(subtitles.get(position).getSubTitle()).execute(subtitles.get(position).getSubUrl()));
    }

    private class SubtitleTask extends AsyncTask<String, Void, String> {
        private final String name;

        SubtitleTask(String name) {
            this.name = name;
        }

        @Override
        protected String doInBackground(String... params) {
            // Any text body is fetched this way; a failed request yields "".
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String text) {
            // An empty body means the fetch failed, and no track is added.
            if (!text.isEmpty()) {
                // The text is encoded back to UTF-8 bytes, matching how getJSONString decoded it.
                // The content must be WebVTT, since that is the declared format.
                videoView.addSubtitleSource(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)),
                        MediaFormat.createSubtitleFormat("text/vtt", name));
            }
        }
    }
}
