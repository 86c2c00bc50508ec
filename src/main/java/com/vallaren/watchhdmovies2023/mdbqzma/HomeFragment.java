/*
 * Fetches the latest titles as JSON from a remote endpoint and shows them in a three-column grid
 * with pull-to-refresh. onCreateView sets up the views and starts the shimmer placeholder, and it
 * starts a LatestTask if a network is available. swipe() makes the refresh gesture start another
 * LatestTask. Each task hides the content and shows the shimmer, fetches the reply off the UI
 * thread, then parses it into mListItem and calls displayData. The first load and every refresh
 * share the mListItem, recyclerView and lyt_not_found fields.
 */
package com.vallaren.watchhdmovies2023.mdbqzma;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.GridAdapter;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;
import com.vallaren.watchhdmovies2023.vallaren;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    public RecyclerView recyclerView;
    ArrayList<ChannelItem> mListItem;
    private LinearLayout lyt_not_found;
    private SwipeRefreshLayout swipeRefreshLayout;
    GridAdapter adapter;
    private NestedScrollView nestedScrollView;
    private ShimmerFrameLayout shimmer;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.refresh_grid, container, false);
        mListItem = new ArrayList<>();

        lyt_not_found = rootView.findViewById(R.id.lyt_not_found);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe);
        nestedScrollView = rootView.findViewById(R.id.fronthome);
        shimmer = rootView.findViewById(R.id.shimmersearch);
        // The shimmer runs from the start as a placeholder; only an onPostExecute with a non-empty
        // reply hides it.
        shimmer.startShimmer();

        // The host activity must be an AppCompatActivity that has a support action bar, or this
        // cast or the setTitle call throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Home");

        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(decoration);


        // With no network no request is made, so the shimmer keeps running until a later refresh
        // succeeds.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The URL is built by joining the key from getApiKey(1), the text "kod=", the key from
            // getApiKey(2) and "&latest".
            new LatestTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + "&latest");
        }
        swipe();

        return rootView;
    }


    /**
     * AsyncTask runs each instance only once, so every fetch, including a refresh, creates a new
     * LatestTask. The pre and post callbacks run on the UI thread, so they may touch the fragment's
     * views.
     */
    private class LatestTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            nestedScrollView.setVisibility(View.GONE);
            shimmer.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is used; execute is always given exactly one URL.
            return NetworkUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // The refresh spinner is stopped first so it ends whether the reply is empty or not.
            swipeRefreshLayout.setRefreshing(false);
            super.onPostExecute(result);
            // A null or empty reply shows the not-found layout and leaves the shimmer visible and
            // the content hidden.
            if (result == null || result.length() == 0) {
                lyt_not_found.setVisibility(View.VISIBLE);
            } else {
                // Each answer fills a list of its own, so a refresh that overlaps an earlier
                // fetch replaces its items instead of adding them a second time.
                mListItem = new ArrayList<>();
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // Every element of the "whdm23v2" array must have an int "id" and the four
                    // string fields below, or getInt/getString throws.
                    JSONArray jsonArray = mainJson.getJSONArray("whdm23v2");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ChannelItem objItem = new ChannelItem();
                        objItem.setId(objJson.getInt("id"));
                        objItem.setChannelName(objJson.getString("channel_title"));
                        objItem.setImage(objJson.getString("channel_thumbnail"));
                        objItem.setChannelRate(objJson.getString("rate"));
                        objItem.setChannelQuality(objJson.getString("channel_quality"));
                        mListItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The shimmer and the content change places only after a non-empty reply.
                shimmer.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                displayData();
            }

        }
    }

    /**
     * Binds a new GridAdapter to whatever mListItem holds now and shows the empty-state layout
     * when it has no items.
     */
    private void displayData() {
        adapter = new GridAdapter(getActivity(), mListItem);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            lyt_not_found.setVisibility(View.VISIBLE);
        } else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the refresh colour and the listener; it is called once from onCreateView.
     */
    private void swipe() {
        swipeRefreshLayout.setColorScheme(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // execute runs onPreExecute on this thread before returning, so the shimmer is
                    // already showing when showProgress runs on the next line.
                    mListItem = new ArrayList<>();
                    new LatestTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + "&latest");
                    // With false, showProgress only makes the RecyclerView visible; the scroll
                    // view hidden by onPreExecute stays hidden until the reply arrives.
                    showProgress(false);
                } else {
                    // With no network the spinner stops at once and the current items stay on
                    // screen.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * true hides both the grid and the empty-state layout; false only shows the grid and leaves
     * lyt_not_found as it is. This file only calls it with false.
     */
    private void showProgress(boolean isShow) {
        if (isShow) {
            recyclerView.setVisibility(View.GONE);
            lyt_not_found.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
