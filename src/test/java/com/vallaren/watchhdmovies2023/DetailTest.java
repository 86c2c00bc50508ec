/*
 * Robolectric tests of MovieDetailActivity opened with the extras a list row passes, against the
 * answers Stub serves. open treats the screen as ready once the cast and trailer lists have
 * adapters and a fragment sits in Container. Tests check the details text, genre chips, related
 * row, trailers and their player, toolbar actions, the favourite toggle kept in FavouriteDatabase,
 * and the Play button's two permission paths. Subtitles are read back from SubtitleDatabase.
 */
package com.vallaren.watchhdmovies2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.dyddqaz.MovieDetailActivity;
import com.vallaren.watchhdmovies2023.dyddqaz.YouTubePlayerActivity;
import com.vallaren.watchhdmovies2023.dyddqaz.cjmvtzh;
import com.vallaren.watchhdmovies2023.dyddqaz.daatptb;
import com.vallaren.watchhdmovies2023.dyddqaz.djpjtpr;
import com.vallaren.watchhdmovies2023.gsexxsw.FavouriteDatabase;
import com.vallaren.watchhdmovies2023.gsexxsw.SubtitleDatabase;
import com.vallaren.watchhdmovies2023.mdbqzma.HorizontalListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void serve() throws Exception {
        // Each test starts with Stub's default answers.
        Stub.serve();
    }

    /** MovieDetailActivity for "Lanterns of Oru", once its detail answer is shown. */
    private static MovieDetailActivity open() throws Exception {
        // Extras for title Id "2"; toolbar title, rate and quality come from here before any
        // answer arrives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("Id", "2").putExtra("Title", "Lanterns of Oru").putExtra("Image", "poster2.png")
                .putExtra("Rate", "8.1").putExtra("Year", "2022").putExtra("Quality", "BLURAY");
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        RecyclerView cast = activity.findViewById(R.id.actorlist);
        RecyclerView trailers = activity.findViewById(R.id.trailerlist);
        // All three are awaited together, as any one can be met while the others are still
        // pending.
        Stub.waitFor(() -> cast.getAdapter() != null && trailers.getAdapter() != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.Container) != null);
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDetailsGenresRelatedTrailersAndCast() throws Exception {
        MovieDetailActivity activity = open();
        // The details line joins title, year and the genres from the answer.
        assertEquals("Lanterns of Oru (2022): a story of adventure, animation, family, fantasy.", text(activity, R.id.txt_details));
        assertEquals("2022", text(activity, R.id.year));
        assertEquals("Adventure", text(activity, R.id.genre1));
        assertEquals("Family", text(activity, R.id.genre3));

        // genre2 is the second chip; its click passes that genre's own Id "7" and name.
        activity.findViewById(R.id.genre2).performClick();
        Intent genre = shadowOf(activity).getNextStartedActivity();
        assertEquals(cjmvtzh.class.getName(), genre.getComponent().getClassName());
        assertEquals("7", genre.getStringExtra("Id"));
        assertEquals("Animation", genre.getStringExtra("name"));

        HorizontalListFragment related = (HorizontalListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Container);
        // The related row is a HorizontalListFragment in Container; its list is read through the
        // public recyclerView field.
        assertEquals(1, related.recyclerView.getAdapter().getItemCount());

        RecyclerView cast = activity.findViewById(R.id.actorlist);
        assertEquals(2, cast.getAdapter().getItemCount());

        RecyclerView trailers = activity.findViewById(R.id.trailerlist);
        assertEquals(1, trailers.getAdapter().getItemCount());
        // Binding position 0 by hand avoids waiting for layout; the trailer row's itemView is
        // itself a TextView.
        RecyclerView.ViewHolder holder = trailers.getAdapter().createViewHolder(trailers, 0);
        trailers.getAdapter().bindViewHolder(holder, 0);
        assertEquals("Lanterns of Oru - Official Trailer", ((TextView) holder.itemView).getText().toString());
        holder.itemView.performClick();
        Intent trailer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        // The player is built from the captured intent, and its first child in playerSection names
        // the trailer key it plays.
        YouTubePlayerActivity player = Robolectric.buildActivity(YouTubePlayerActivity.class, trailer).setup().get();
        Stub.waitFor(() -> true);
        assertEquals("Playing trl2", ((TextView) ((ViewGroup) player.findViewById(R.id.playerSection)).getChildAt(0)).getText().toString());

        // No download link: a toast instead.
        activity.findViewById(R.id.carddownload).performClick();
        assertEquals("No download for this title", ShadowToast.getTextOfLatestToast());

        // report and imdb are toolbar menu items: report hands the title to daatptb as "Name",
        // imdb opens the title's IMDb page from the answer.
        Toolbar toolbar = activity.findViewById(R.id.flexible_example_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.report, 0);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(daatptb.class.getName(), report.getComponent().getClassName());
        assertEquals("Lanterns of Oru", report.getStringExtra("Name"));
        toolbar.getMenu().performIdentifierAction(R.id.imdb, 0);
        assertEquals("https://www.imdb.com/title/tt9000002", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAnswerWithNoEntryLeavesTheScreenAsOpened() throws Exception {
        // Id "999" has no entry in the served data, and no Image or Year is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("Id", "999").putExtra("Title", "Gone Title").putExtra("Rate", "5.0").putExtra("Quality", "HD");
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // The related answer comes after the detail answer.
        Stub.waitFor(() -> activity.findViewById(R.id.lyt_may_you).getVisibility() == android.view.View.GONE);
        // Title and rate still show the extras, so the empty answer did not blank them.
        assertEquals("Gone Title", ((Toolbar) activity.findViewById(R.id.flexible_example_toolbar)).getTitle());
        assertEquals("5.0", text(activity, R.id.rate));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void actionLabelsStayWholeAndTheBadgeHasNoWord() throws Exception {
        MovieDetailActivity activity = open();
        for (int card : new int[]{R.id.playmovies, R.id.carddownload, R.id.cardfavo, R.id.cardshare}) {
            // Each card's first child holds the card's content; the label is its last child.
            ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(card)).getChildAt(0);
            TextView label = (TextView) content.getChildAt(content.getChildCount() - 1);
            // One line means the label was not broken; two children means icon plus label and
            // nothing else.
            assertEquals(label.getText() + " breaks", 1, label.getLineCount());
            assertEquals(label.getText() + " has no icon", 2, content.getChildCount());
        }
        // The fab must not be a TextView, so it can't be an extended button that shows a word.
        assertFalse(activity.findViewById(R.id.fab) instanceof TextView);
    }

    @Test
    public void favouriteToggles() throws Exception {
        MovieDetailActivity activity = open();
        FavouriteDatabase favourites = new FavouriteDatabase(activity);
        ImageView icon = activity.findViewById(R.id.imagefavo);
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(R.drawable.baseline_add_24, shadowOf(icon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.cardfavo).performClick();
        assertTrue(favourites.getFavouriteById("2"));
        assertEquals(R.drawable.baseline_check_24, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // The stored favourite keeps the title's video URL from the detail answer.
        assertEquals("http://127.0.0.1:18089/videos/2.mp4", favourites.getFavourite().get(0).getChannelUrl());

        activity.findViewById(R.id.cardfavo).performClick();
        assertFalse(favourites.getFavouriteById("2"));
        assertEquals(R.drawable.baseline_add_24, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playOpensPlayerWhenNotificationsAreAllowedElseTheDialog() throws Exception {
        // With the permission granted, Play goes straight to the player.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Another screen saved its title's subtitles last.
        new SubtitleDatabase(RuntimeEnvironment.getApplication()).savesubtitledata("English-http://127.0.0.1:18089/subs/6_en.vtt");
        MovieDetailActivity activity = open();
        activity.findViewById(R.id.playmovies).performClick();
        Stub.waitFor(() -> true);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(djpjtpr.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18089/videos/2.mp4", play.getStringExtra("furl"));
        assertEquals("Lanterns of Oru", play.getStringExtra("Title"));
        ListView subtitles = Robolectric.buildActivity(djpjtpr.class, play).setup().get().findViewById(R.id.subtitles);
        // Two subtitles for title 2; index 1 is the Spanish one.
        assertEquals(2, subtitles.getAdapter().getCount());
        assertEquals("http://127.0.0.1:18089/subs/2_es.vtt", new SubtitleDatabase(activity).getSubtitle().get(1).getSubUrl());

        // Denying and then handing back a denied result by hand drives the screen to its
        // explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.findViewById(R.id.playmovies).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Stub.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button_oke opens the app's notification settings and closes the dialog.
        dialog.findViewById(R.id.button_oke).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertFalse(dialog.isShowing());
    }
}
