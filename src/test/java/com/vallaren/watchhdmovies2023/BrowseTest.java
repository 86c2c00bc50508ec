/*
 * Robolectric tests that drive the main screen cvxdssh through its navigation drawer, and the
 * genre and actor lists cjmvtzh and cxcnmhh, against the answers Stub serves. Each test builds an
 * activity, waits with Stub.waitFor for an adapter or a view state, then checks item counts,
 * visibility, action-bar titles and the intents that clicks start. Stub.hold and Stub.runHeld keep
 * requests back and release them after a rotation, a refresh or leaving a section. This checks
 * that lists are not filled twice and that a late answer does not retitle the screen. The main
 * controller is kept in a field so close can tear it down, and tests that open a second main
 * screen call close first.
 */
package com.vallaren.watchhdmovies2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.vallaren.watchhdmovies2023.dyddqaz.MovieDetailActivity;
import com.vallaren.watchhdmovies2023.dyddqaz.cjmvtzh;
import com.vallaren.watchhdmovies2023.dyddqaz.cvxdssh;
import com.vallaren.watchhdmovies2023.dyddqaz.cxcnmhh;
import com.vallaren.watchhdmovies2023.gsexxsw.FavouriteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Controller of the main screen that open or a test built last; close destroys it and sets it
     * back to null.
     */
    private ActivityController<cvxdssh> main;

    /**
     * Runs before every test, so each starts with Stub's default answers; tests that need other
     * data call Stub.serve again with a file path or with null.
     */
    @Before
    public void serve() throws Exception {
        Stub.serve();
    }

    @After
    public void close() {
        // close is also called in the middle of tests before a second open, and the null check
        // turns the later @After call into a no-op.
        if (main != null) {
            // Takes the activity through pause, stop and destroy in lifecycle order, the way the
            // system would.
            main.pause().stop().destroy();
            main = null;
        }
    }

    /** The main screen after picking navItem in its drawer. */
    private cvxdssh open(int navItem) throws Exception {
        // setup runs create, start and resume, so the drawer exists before an item is picked.
        main = Robolectric.buildActivity(cvxdssh.class).setup();
        NavigationView navigation = main.get().findViewById(R.id.navigation);
        // performIdentifierAction runs the item's handler as a tap would; 0 passes no extra flags.
        navigation.getMenu().performIdentifierAction(navItem, 0);
        // The condition is already true; waitFor with true is used throughout after an action
        // whose result has no adapter to wait on.
        Stub.waitFor(() -> true);
        return main.get();
    }

    /**
     * The same id is looked up on cvxdssh, cjmvtzh and cxcnmhh, so one helper serves all three.
     */
    private static RecyclerView grid(android.app.Activity activity) {
        return activity.findViewById(R.id.vertical_courses_list);
    }

    /** The next activity that clicking item position of list starts. */
    private static Intent tap(RecyclerView list, int position) {
        // Creating and binding a holder directly lets any position be clicked without waiting for
        // layout; view type 0 is assumed for every row.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
        // Read from the application's shadow so the helper works for whichever screen owns the
        // list.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeHeaderOpensItsGenreAndRowItemOpensDetail() throws Exception {
        cvxdssh activity = open(R.id.nav_home);
        RecyclerView scifi = activity.findViewById(R.id.rv_scifi);
        // The sci-fi row gets its adapter only when the home answer has been applied.
        Stub.waitFor(() -> scifi.getAdapter() != null);
        activity.findViewById(R.id.scifi).performClick();
        Intent genre = shadowOf(activity).getNextStartedActivity();
        assertEquals(cjmvtzh.class.getName(), genre.getComponent().getClassName());
        // The header passes the genre's Id "20" and the display name "Sci-Fi Movies", not a bare
        // genre name.
        assertEquals("20", genre.getStringExtra("Id"));
        assertEquals("Sci-Fi Movies", genre.getStringExtra("name"));

        // Home rows carry no details, so they open the screen that fetches them.
        Intent detail = tap(scifi, 0);
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("Id"));
        assertEquals("Orbit Nine", detail.getStringExtra("Title"));
        assertEquals("HD", detail.getStringExtra("Quality"));
    }

    @Test
    public void homeRowsShowEachTitleOnceAfterARotation() throws Exception {
        // Requests made from here on wait in this list until Stub.runHeld releases them.
        List<Runnable> requests = Stub.hold();
        main = Robolectric.buildActivity(cvxdssh.class).setup();
        // The first home screen's request is still out when the screen is rebuilt.
        main.recreate();
        // Both the discarded and the rebuilt screen's requests are answered now; a count of 1
        // shows the row was not filled once per answer.
        Stub.runHeld(requests);
        RecyclerView scifi = main.get().findViewById(R.id.rv_scifi);
        Stub.waitFor(() -> scifi.getAdapter() != null);
        assertEquals(1, scifi.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshDuringTheFirstFetchShowsEachTitleOnce() throws Exception {
        List<Runnable> requests = Stub.hold();
        cvxdssh activity = open(R.id.nav_latest);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        // The refresh listener is taken from SwipeRefreshLayout's private mListener, since
        // setRefreshing does not call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Stub.runHeld(requests);
        Stub.waitFor(() -> grid(activity).getAdapter() != null);
        // 8 is the count a single latest fetch gives, so the first answer and the refresh's answer
        // did not both append.
        assertEquals(8, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void latestAndTrendingFillTheirGrids() throws Exception {
        cvxdssh activity = open(R.id.nav_latest);
        Stub.waitFor(() -> grid(activity).getAdapter() != null);
        // The latest section titles the bar "Home", not "Latest".
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertEquals(8, grid(activity).getAdapter().getItemCount());
        // The shimmer placeholder must be gone once the grid has data.
        assertEquals(View.GONE, activity.findViewById(R.id.shimmersearch).getVisibility());
        assertEquals("8", tap(grid(activity), 0).getStringExtra("Id"));
        // Closing first means main points to the trending screen next and the latest screen is
        // destroyed.
        close();

        cvxdssh trending = open(R.id.nav_trending);
        Stub.waitFor(() -> grid(trending).getAdapter() != null);
        assertEquals("Trending", trending.getSupportActionBar().getTitle());
        assertEquals(5, grid(trending).getAdapter().getItemCount());
        assertEquals("Lanterns of Oru", tap(grid(trending), 0).getStringExtra("Title"));
    }

    @Test
    public void eachDrawerChoiceTitlesTheBarWhateverCameBefore() throws Exception {
        cvxdssh activity = open(R.id.nav_latest);
        NavigationView navigation = activity.findViewById(R.id.navigation);
        // Settings comes first and Trending twice, so each title is set whatever was picked
        // before; titles[i] belongs to items[i].
        int[] items = {R.id.nav_settings, R.id.nav_trending, R.id.nav_genres, R.id.nav_trending, R.id.nav_favourite, R.id.nav_home};
        String[] titles = {"Settings", "Trending", "Movies Genre", "Trending", "Favourites", "Home"};
        for (int i = 0; i < items.length; i++) {
            navigation.getMenu().performIdentifierAction(items[i], 0);
            Stub.waitFor(() -> true);
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void gridCutsALongTitleWithAnEllipsis() throws Exception {
        cvxdssh activity = open(R.id.nav_latest);
        // Waiting for a laid-out child, not just an adapter, is needed because getLayout on the
        // title is used below.
        Stub.waitFor(() -> grid(activity).getChildCount() > 0);
        // The last laid-out child is the one whose title is long in the served data.
        TextView title = grid(activity).getChildAt(grid(activity).getChildCount() - 1).findViewById(R.id.title);
        assertEquals("The Iron Harbour", title.getText().toString());
        assertTrue(title.getLayout().getEllipsisCount(0) > 0);
    }

    @Test
    public void genresShowCategoriesBannerAndServerMessage() throws Exception {
        cvxdssh activity = open(R.id.nav_genres);
        RecyclerView categories = activity.findViewById(R.id.rv_category);
        Stub.waitFor(() -> categories.getAdapter() != null);
        assertEquals(19, categories.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.l_update).getVisibility());
        // cvxdssh.linkUpdate is a static field holding the package name from the answer, which the
        // update banner uses.
        assertEquals("com.vallaren.watchhdmovies2023", cvxdssh.linkUpdate);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msgfront).getVisibility());
        assertEquals("Version 2 is out: faster streams and more titles.", ((TextView) activity.findViewById(R.id.psn)).getText().toString());

        // Dismissing the server message hides msgfront and shows fronthome in its place.
        activity.findViewById(R.id.dismiss).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.msgfront).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fronthome).getVisibility());

        activity.findViewById(R.id.pic_update).performClick();
        assertEquals("market://details?id=com.vallaren.watchhdmovies2023", shadowOf(activity).getNextStartedActivity().getDataString());

        // Category names are bare ("Adventure"), unlike the home headers' "Sci-Fi Movies".
        Intent genre = tap(categories, 1);
        assertEquals("6", genre.getStringExtra("Id"));
        assertEquals("Adventure", genre.getStringExtra("name"));
    }

    @Test
    public void genresShowTheGridWhenTheCountIsNoNumberAndMayBeLeftEarly() throws Exception {
        // The copy is written under target so the stubs folder stays unchanged.
        Path data = Paths.get("target/no-count.json");
        String text = new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8);
        // The replace only works if the text matches the file's spacing exactly; otherwise the
        // copy keeps "3" and the test checks the normal data.
        Files.write(data, text.replace("\"count_show\": \"3\"", "\"count_show\": \"\"").getBytes(StandardCharsets.UTF_8));
        Stub.serve(data.toString());
        cvxdssh activity = open(R.id.nav_genres);
        RecyclerView categories = activity.findViewById(R.id.rv_category);
        Stub.waitFor(() -> categories.getAdapter() != null);
        assertEquals(19, categories.getAdapter().getItemCount());
        close();

        // Left before the request fails.
        Stub.serve(null);
        // With Stub.serve(null) and requests held, the genres request fails only when released,
        // after the user has moved on.
        List<Runnable> requests = Stub.hold();
        cvxdssh left = open(R.id.nav_genres);
        ((NavigationView) left.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Stub.waitFor(() -> true);
        // Releasing the request now makes its failure arrive on a screen already showing Settings,
        // and the title must stay so.
        Stub.runHeld(requests);
        Stub.waitFor(() -> true);
        assertEquals("Settings", left.getSupportActionBar().getTitle());
    }

    @Test
    public void genreAndActorListsShowTheirTitles() throws Exception {
        // The list takes its title from the "name" extra and its contents from "Id".
        Intent genre = new Intent(RuntimeEnvironment.getApplication(), cjmvtzh.class).putExtra("Id", "6").putExtra("name", "Adventure Movies");
        cjmvtzh list = Robolectric.buildActivity(cjmvtzh.class, genre).setup().get();
        Stub.waitFor(() -> grid(list).getAdapter() != null);
        assertEquals("Adventure Movies", list.getTitle().toString());
        assertEquals(2, grid(list).getAdapter().getItemCount());

        // The actor list is keyed by the "get_movie_from_actor" extra and titled with the actor's
        // name.
        Intent actor = new Intent(RuntimeEnvironment.getApplication(), cxcnmhh.class).putExtra("get_movie_from_actor", "Jon Aster");
        cxcnmhh actorList = Robolectric.buildActivity(cxcnmhh.class, actor).setup().get();
        Stub.waitFor(() -> grid(actorList).getAdapter() != null);
        assertEquals("Jon Aster", actorList.getTitle().toString());
        assertEquals(3, grid(actorList).getAdapter().getItemCount());
        assertEquals(View.GONE, actorList.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void favouritesReloadOnResume() throws Exception {
        cvxdssh activity = open(R.id.nav_favourite);
        // Favourites are read locally, so the adapter exists at once with 0 items and the
        // not-found view shows.
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_not_found).getVisibility());

        ContentValues values = new ContentValues();
        values.put("id", "3");
        values.put("title", "A Quiet Ledger");
        values.put("quality", "HDTC");
        // A row with id, title and quality is written straight to the "favourite" table behind the
        // screen's back.
        new FavouriteDatabase(activity).addFavourite("favourite", values, null);
        // Pausing and resuming mimics returning to the screen; the grid only shows the row if
        // onResume reloads.
        main.pause().resume();
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_not_found).getVisibility());
        assertEquals("A Quiet Ledger", tap(grid(activity), 0).getStringExtra("Title"));
    }

    @Test
    public void emptyAnswersShowNotFound() throws Exception {
        // Every request is answered from empty.json for the rest of the test.
        Stub.serve("src/test/resources/empty.json");
        cvxdssh latest = open(R.id.nav_latest);
        Stub.waitFor(() -> grid(latest).getAdapter() != null);
        assertEquals(View.VISIBLE, latest.findViewById(R.id.lyt_not_found).getVisibility());
        close();

        Intent genre = new Intent(RuntimeEnvironment.getApplication(), cjmvtzh.class).putExtra("Id", "6").putExtra("name", "Adventure Movies");
        cjmvtzh list = Robolectric.buildActivity(cjmvtzh.class, genre).setup().get();
        Stub.waitFor(() -> grid(list).getAdapter() != null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void genresSayWhenTheServerIsDownOrOffline() throws Exception {
        // Stub.serve(null) is the server-down case: the genres screen shows nodata, toasts "No
        // data" and never sets a category adapter.
        Stub.serve(null);
        cvxdssh activity = open(R.id.nav_genres);
        Stub.waitFor(() -> activity.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_category)).getAdapter());
        close();

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the screen toasts at once, so no wait is needed before the check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(R.id.nav_genres);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
