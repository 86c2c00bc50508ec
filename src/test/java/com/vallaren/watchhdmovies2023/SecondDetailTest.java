package com.vallaren.watchhdmovies2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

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
import com.vallaren.watchhdmovies2023.pjdsdxa.nsqndzf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SecondDetailTest {

    @Before
    public void serve() throws Exception {
        Stub.serve();
    }

    /** dqsbajg as the related row of "Lanterns of Oru" opens it, for "Orbit Nine". */
    private static dqsbajg openRelated() throws Exception {
        return openRelated(new Intent());
    }

    /** The same, with the row's extras overridden by those of changes. */
    private static dqsbajg openRelated(Intent changes) throws Exception {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("Id", "2").putExtra("Title", "Lanterns of Oru").putExtra("Quality", "BLURAY");
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, first).setup().get();
        Stub.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.Container) != null);
        RecyclerView row = ((HorizontalListFragment) detail.getSupportFragmentManager().findFragmentById(R.id.Container)).recyclerView;
        RecyclerView.ViewHolder holder = row.getAdapter().createViewHolder(row, 0);
        row.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent related = shadowOf(detail).getNextStartedActivity();
        assertEquals(dqsbajg.class.getName(), related.getComponent().getClassName());
        related.putExtras(changes);
        dqsbajg activity = Robolectric.buildActivity(dqsbajg.class, related).setup().get();
        Stub.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.Container) != null);
        return activity;
    }

    @Test
    public void relatedTitleShowsChipsFavouriteSubtitlesAndRelatedRow() throws Exception {
        dqsbajg activity = openRelated();
        assertEquals("Orbit Nine (2023): a story of sci-fi, action, adventure.", ((TextView) activity.findViewById(R.id.txt_details)).getText().toString());
        assertEquals("Sci-Fi", ((TextView) activity.findViewById(R.id.genre1)).getText().toString());
        activity.findViewById(R.id.genre3).performClick();
        Intent genre = shadowOf(activity).getNextStartedActivity();
        assertEquals(cjmvtzh.class.getName(), genre.getComponent().getClassName());
        assertEquals("6", genre.getStringExtra("Id"));
        assertEquals("Adventure", genre.getStringExtra("name"));

        activity.findViewById(R.id.actor2).performClick();
        Intent actor = shadowOf(activity).getNextStartedActivity();
        assertEquals(cxcnmhh.class.getName(), actor.getComponent().getClassName());
        assertEquals("Ivo Stern", actor.getStringExtra("get_movie_from_actor"));

        activity.findViewById(R.id.image_download).performClick();
        assertEquals("http://127.0.0.1:18089/download/6", shadowOf(activity).getNextStartedActivity().getDataString());

        ImageView heart = activity.findViewById(R.id.image_favourite);
        assertEquals(R.drawable.fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertTrue(new FavouriteDatabase(activity).getFavouriteById("6"));
        assertEquals(R.drawable.ic_favorite_hover, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Kei Ludo,Ivo Stern", new FavouriteDatabase(activity).getFavourite().get(0).getActors());

        ArrayList<nsqndzf> subtitles = new SubtitleDatabase(activity).getSubtitle();
        assertEquals(2, subtitles.size());
        assertEquals("Spanish", subtitles.get(1).getSubTitle());
        assertEquals("http://127.0.0.1:18089/subs/6_es.vtt", subtitles.get(1).getSubUrl());

        HorizontalListFragment related = (HorizontalListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Container);
        assertEquals(2, related.recyclerView.getAdapter().getItemCount());

        AppBarLayout appBar = activity.findViewById(R.id.flexible_example_appbar);
        activity.onOffsetChanged(appBar, -appBar.getTotalScrollRange());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.img_channel).getVisibility());
    }

    @Test
    public void subtitleFieldsAndTitlesWithSignsStayWhole() throws Exception {
        dqsbajg activity = openRelated(new Intent().putExtra("Title", "Salt & Pepper Skies")
                .putExtra("Subtitle", "Portuguese-http://127.0.0.1:18089/subs/quarry-road_pt.vtt"));
        ArrayList<nsqndzf> subtitles = new SubtitleDatabase(activity).getSubtitle();
        assertEquals("Portuguese", subtitles.get(0).getSubTitle());
        assertEquals("http://127.0.0.1:18089/subs/quarry-road_pt.vtt", subtitles.get(0).getSubUrl());

        activity.findViewById(R.id.trailer).performClick();
        Uri search = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("Salt & Pepper Skies Trailer", search.getQueryParameter("search_query"));

        openRelated(new Intent().putExtra("Subtitle", ""));
        assertTrue(new SubtitleDatabase(activity).getSubtitle().isEmpty());
    }

    @Test
    public void playerShowsTitleAndSavedSubtitles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        dqsbajg activity = openRelated();
        activity.findViewById(R.id.playmovie).performClick();
        Stub.waitFor(() -> true);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(djpjtpr.class.getName(), play.getComponent().getClassName());

        djpjtpr player = Robolectric.buildActivity(djpjtpr.class, play).setup().get();
        assertEquals("Orbit Nine", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals("http://127.0.0.1:18089/videos/6.mp4", shadowOf((VideoView) player.findViewById(R.id.video)).getVideoURIString());
        ListView subtitles = player.findViewById(R.id.subtitles);
        assertEquals(2, subtitles.getAdapter().getCount());
        assertEquals("English", subtitles.getAdapter().getItem(0));
    }
}
