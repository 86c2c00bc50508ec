/*
 * Shows a three-column grid of trending items fetched as JSON, with pull-to-refresh to fetch
 * again. onCreateView sets up the grid and starts TrendingTask when a network is available. The
 * task hides the scroll view behind a shimmer, downloads the text off the main thread, parses the
 * "whdm23v2" array into ChannelItem objects, then calls displayData. displayData binds a new
 * GridAdapter to the parsed list and shows the not-found layout when the list is empty.
 */
package com.vallaren.watchhdmovies2023.mdbqzma;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.vallaren;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class TrendingFragment extends Fragment {


    public RecyclerView recyclerView;
    /**
     * Replaced by a new list for each parsed response; displayData binds whichever list is
     * current.
     */
    ArrayList<ChannelItem> mListItem;
    GridAdapter adapter;
    private LinearLayout lyt_not_found;
    private NestedScrollView nestedScrollView;
    private ProgressBar progressBar;
    private ShimmerFrameLayout shimmer;
    private SwipeRefreshLayout swipeRefreshLayout;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.refresh_grid, container, false);

        mListItem = new ArrayList<>();
        lyt_not_found = rootView.findViewById(R.id.lyt_not_found);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe);
        nestedScrollView = rootView.findViewById(R.id.fronthome);
        shimmer = rootView.findViewById(R.id.shimmersearch);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Trending");
        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);

        recyclerView.addItemDecoration(decoration);

        swipeRefreshLayout.setColorScheme(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is stopped at once and nothing is fetched. Online,
                // showProgress(false) makes the grid visible right away while the new request
                // runs.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    mListItem = new ArrayList<>();
                    // Two configured values joined with "kod=" and ending in "&featured", the same
                    // URL as the first load.
                    new TrendingTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + "&featured");
                    showProgress(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Without a network on first display no request is made, and the layout stays as inflated
        // until a pull-to-refresh succeeds.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            new TrendingTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + "&featured");
        }

        return rootView;
    }

    /**
     * If parsing stopped partway, the items read so far are shown, and the not-found layout
     * appears only when none were read.
     */
    private void displayData() {
        adapter = new GridAdapter(getActivity(), mListItem);
        recyclerView.setAdapter(adapter);
        int total = adapter.getItemCount();

        if (total == 0)
            lyt_not_found.setVisibility(View.VISIBLE);
        else
            lyt_not_found.setVisibility(View.GONE);
    }

    private class TrendingTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            nestedScrollView.setVisibility(View.GONE);
            shimmer.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String output) {

            // Stops the refresh spinner for every result, including the first load, where no
            // refresh was started.
            swipeRefreshLayout.setRefreshing(false);
            super.onPostExecute(output);
            // For an empty body only the not-found layout is shown; the shimmer and scroll view
            // stay as onPreExecute left them, and displayData is not called.
            if (output == null || output.length() == 0) {
                lyt_not_found.setVisibility(View.VISIBLE);
            } else {
                // Each answer fills a list of its own, so a refresh that overlaps an earlier
                // fetch replaces its items instead of adding them a second time.
                mListItem = new ArrayList<>();
                try {
                    JSONObject mainJson = new JSONObject(output);
                    JSONArray jsonArray = mainJson.getJSONArray("whdm23v2");
                    // Each element needs "id" as an int and the four string fields; a missing key
                    // throws JSONException and ends the loop with the items read so far.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ChannelItem objItem = new ChannelItem();
                        objItem.setId(objJson.getInt("id"));
                        objItem.setChannelName(objJson.getString("channel_title"));
                        objItem.setChannelQuality(objJson.getString("channel_quality"));
                        objItem.setImage(objJson.getString("channel_thumbnail"));
                        objItem.setChannelRate(objJson.getString("rate"));
                        mListItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                shimmer.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                displayData();
            }
        }
    }

    /**
     * The only call passes false, which shows the grid and leaves the not-found layout unchanged.
     */
    private void showProgress(boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_not_found.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
