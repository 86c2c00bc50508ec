/*
 * Robolectric tests of dqsbajg, the screen that a related-row item on MovieDetailActivity opens.
 * openRelated reaches it as a user would: it waits for the parent's Container fragment, clicks the
 * row's first item and captures the intent. It then merges override extras, builds dqsbajg and
 * waits for its own related fragment. play grants notifications, presses Play and builds the
 * player djpjtpr from the started intent. Tests check chips, actor and download links, favourite
 * storage, subtitles stored and offered by the player, the trailer search, and a related row
 * rebuilt with requests held.
 */
package com.vallaren.watchhdmovies2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.vallaren.watchhdmovies2023.dyddqaz.MovieDetailActivity;
import com.vallaren.watchhdmovies2023.dyddqaz.cjmvtzh;
import com.vallaren.watchhdmovies2023.dyddqaz.cxcnmhh;
import com.vallaren.watchhdmovies2023.dyddqaz.djpjtpr;
import com.vallaren.watchhdmovies2023.dyddqaz.dqsbajg;
import com.vallaren.watchhdmovies2023.gsexxsw.FavouriteDatabase;
import com.vallaren.watchhdmovies2023.gsexxsw.SubtitleDatabase;
import com.vallaren.watchhdmovies2023.mdbqzma.HorizontalListFragment;
import com.vallaren.watchhdmovies2023.pjdsdxa.SubtitleItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class SecondDetailTest {

    @Before
    public void serve() throws Exception {
        Stub.serve();
    }

    /** dqsbajg as the related row of "Lanterns of Oru" opens it, for "Orbit Nine". */
    private static dqsbajg openRelated() throws Exception {
        // An empty intent overrides nothing, so dqsbajg gets the row's extras as they are.
        return openRelated(new Intent());
    }

    /** The same, with the row's extras overridden by those of changes. */
    private static dqsbajg openRelated(Intent changes) throws Exception {
        // The parent gets only Id, Title and Quality; its related row's first item is "Orbit
        // Nine".
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("Id", "2").putExtra("Title", "Lanterns of Oru").putExtra("Quality", "BLURAY");
        return openRelated(Robolectric.buildActivity(MovieDetailActivity.class, first).setup().get(), changes).get();
    }

    /** dqsbajg for the first title of screen's related row, with the row's extras overridden by changes. */
    private static ActivityController<dqsbajg> openRelated(AppCompatActivity screen, Intent changes) throws Exception {
        // The related fragment appears only once the parent's related answer is applied.
        Stub.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.Container) != null);
        RecyclerView row = ((HorizontalListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.Container)).recyclerView;
        RecyclerView.ViewHolder holder = row.getAdapter().createViewHolder(row, 0);
        row.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent related = shadowOf(screen).getNextStartedActivity();
        assertEquals(dqsbajg.class.getName(), related.getComponent().getClassName());
        // putExtras replaces keys present in changes and keeps the rest, so a "Subtitle" of ""
        // overrides the row's value.
        related.putExtras(changes);
        ActivityController<dqsbajg> controller = Robolectric.buildActivity(dqsbajg.class, related).setup();
        // Waiting for dqsbajg's own Container fragment means its answers have been applied before
        // a test looks.
        Stub.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.Container) != null);
        return controller;
    }

    /** Presses Play on screen, with notifications allowed, and opens the player it starts. */
    private static djpjtpr play(AppCompatActivity screen) throws Exception {
        // Granting first keeps Play off the dialog path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // On dqsbajg the Play button's id is playmovie.
        screen.findViewById(R.id.playmovie).performClick();
        Stub.waitFor(() -> true);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(djpjtpr.class.getName(), play.getComponent().getClassName());
        return Robolectric.buildActivity(djpjtpr.class, play).setup().get();
    }

    @Test
    public void relatedTitleShowsChipsFavouriteSubtitlesAndRelatedRow() throws Exception {
        dqsbajg activity = openRelated();
        assertEquals("Orbit Nine (2023): a story of sci-fi, action, adventure.", ((TextView) activity.findViewById(R.id.txt_details)).getText().toString());
        assertEquals("Sci-Fi", ((TextView) activity.findViewById(R.id.genre1)).getText().toString());
        // genre3 is the third chip, carrying its genre's Id "6" and name.
        activity.findViewById(R.id.genre3).performClick();
        Intent genre = shadowOf(activity).getNextStartedActivity();
        assertEquals(cjmvtzh.class.getName(), genre.getComponent().getClassName());
        assertEquals("6", genre.getStringExtra("Id"));
        assertEquals("Adventure", genre.getStringExtra("name"));

        // actor2 opens cxcnmhh with that actor's name as the key.
        activity.findViewById(R.id.actor2).performClick();
        Intent actor = shadowOf(activity).getNextStartedActivity();
        assertEquals(cxcnmhh.class.getName(), actor.getComponent().getClassName());
        assertEquals("Ivo Stern", actor.getStringExtra("get_movie_from_actor"));

        activity.findViewById(R.id.image_download).performClick();
        // The download icon opens the download URL for title 6.
        assertEquals("http://127.0.0.1:18089/download/6", shadowOf(activity).getNextStartedActivity().getDataString());

        ImageView heart = activity.findViewById(R.id.image_favourite);
        assertEquals(R.drawable.fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertTrue(new FavouriteDatabase(activity).getFavouriteById("6"));
        assertEquals(R.drawable.ic_favorite_hover, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Actors are stored as one comma-joined string in the order the answer lists them.
        assertEquals("Kei Ludo,Ivo Stern", new FavouriteDatabase(activity).getFavourite().get(0).getActors());

        HorizontalListFragment related = (HorizontalListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Container);
        assertEquals(2, related.recyclerView.getAdapter().getItemCount());

        // Clicking cl hides the server chooser choseserv.
        activity.findViewById(R.id.cl).performClick();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.choseserv).getVisibility());

        AppBarLayout appBar = activity.findViewById(R.id.flexible_example_appbar);
        // An offset of minus the total scroll range is a fully collapsed app bar, which hides
        // img_channel; the callback is invoked directly, not by scrolling.
        activity.onOffsetChanged(appBar, -appBar.getTotalScrollRange());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.img_channel).getVisibility());
    }

    @Test
    public void subtitleFieldsAndTitlesWithSignsStayWhole() throws Exception {
        // The title has an ampersand and the subtitle URL contains a hyphen, to show both survive
        // storage and building the search query.
        dqsbajg activity = openRelated(new Intent().putExtra("Title", "Salt & Pepper Skies")
                .putExtra("Subtitle", "Portuguese-http://127.0.0.1:18089/subs/quarry-road_pt.vtt"));
        play(activity);
        ArrayList<SubtitleItem> subtitles = new SubtitleDatabase(activity).getSubtitle();
        // Only "Portuguese" becomes the name; the URL keeps its own hyphen.
        assertEquals("Portuguese", subtitles.get(0).getSubTitle());
        assertEquals("http://127.0.0.1:18089/subs/quarry-road_pt.vtt", subtitles.get(0).getSubUrl());

        activity.findViewById(R.id.trailer).performClick();
        Uri search = shadowOf(activity).getNextStartedActivity().getData();
        // getQueryParameter decodes, so the ampersand must have been encoded for the query to come
        // back whole.
        assertEquals("Salt & Pepper Skies Trailer", search.getQueryParameter("search_query"));

        // An empty Subtitle gives the player no subtitles but still the title's video.
        djpjtpr player = play(openRelated(new Intent().putExtra("Subtitle", "")));
        assertEquals(0, ((ListView) player.findViewById(R.id.subtitles)).getAdapter().getCount());
        assertEquals("http://127.0.0.1:18089/videos/6.mp4", shadowOf((VideoView) player.findViewById(R.id.video)).getVideoURIString());
    }

    @Test
    public void playerOffersThisScreensSubtitlesAfterBackFromAnother() throws Exception {
        dqsbajg activity = openRelated();
        // A second dqsbajg opened from the first screen's related row is title "1"; playing it
        // stores its subtitles last.
        ActivityController<dqsbajg> next = openRelated(activity, new Intent());
        assertEquals("1", next.get().getIntent().getStringExtra("Id"));
        play(next.get());
        // Destroying it returns to the first screen, as Back would.
        next.pause().stop().destroy();

        djpjtpr player = play(activity);
        assertEquals("Orbit Nine", ((TextView) player.findViewById(R.id.title)).getText().toString());
        VideoView video = player.findViewById(R.id.video);
        assertEquals("http://127.0.0.1:18089/videos/6.mp4", shadowOf(video).getVideoURIString());
        ListView subtitles = player.findViewById(R.id.subtitles);
        // The player offers title 6's two subtitles again, not those title 1 saved last.
        assertEquals(2, subtitles.getAdapter().getCount());
        assertEquals("Spanish", subtitles.getAdapter().getItem(1));
        subtitles.performItemClick(null, 1, 1);
        // VideoView keeps added subtitle tracks in its private mPendingSubtitleTracks, read here
        // by reflection.
        Vector<Pair<InputStream, MediaFormat>> picked = ReflectionHelpers.getField(video, "mPendingSubtitleTracks");
        Stub.waitFor(() -> !picked.isEmpty());
        // The picked track's text names 6_es.vtt, so the Spanish file for this title was loaded.
        assertTrue(new String(picked.get(0).first.readAllBytes(), StandardCharsets.UTF_8).contains("6_es.vtt"));
    }

    @Test
    public void relatedRowKeepsItsTitlesWhenRebuiltAfterAnotherScreen() throws Exception {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("Id", "2").putExtra("Title", "Lanterns of Oru").putExtra("Quality", "BLURAY");
        ActivityController<MovieDetailActivity> screen = Robolectric.buildActivity(MovieDetailActivity.class, first).setup();
        openRelated(screen.get(), new Intent());
        // The rebuilt screen's own requests stay out, so its row is the one the system restores.
        Stub.hold();
        screen.recreate();
        HorizontalListFragment related = (HorizontalListFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.Container);
        // The one item can only come from the row's saved state, not from a fresh related answer.
        assertEquals(1, related.recyclerView.getAdapter().getItemCount());
    }
}
