/*
 * Shows a grid of titles fetched from the backend. onCreate sets up a three-column grid and sets
 * the screen title from the extra named by titleExtra(). If the network is up, it starts ListTask
 * with a URL built from getApiKey(1), "kod=", getApiKey(2) and query(). ListTask fetches in the
 * background and parses each array element into a ChannelItem on the main thread. It ends in
 * showResult, which binds a GridAdapter and shows lyt_not_found when nothing was added. Subclasses
 * such as cxcnmhh override only titleExtra and query.
 */
package com.vallaren.watchhdmovies2023.dyddqaz;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.GridAdapter;
import com.vallaren.watchhdmovies2023.gsexxsw.AppConstants;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;
import com.vallaren.watchhdmovies2023.vallaren;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Titles of one genre (extras "Id" as a String and "name"), in a grid titled by the name.
 */
public class cjmvtzh extends AppCompatActivity {

    /**
     * Created with the activity and only appended to; showResult binds whatever the list holds at
     * that moment.
     */
    private final ArrayList<ChannelItem> mListItem = new ArrayList<>();
    private RecyclerView recyclerView;
    private View progressBar, lyt_not_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_grid);
        progressBar = findViewById(R.id.progressBar);
        lyt_not_found = findViewById(R.id.lyt_not_found);
        recyclerView = findViewById(R.id.vertical_courses_list);
        // The grid has three columns, so items fill rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, R.dimen.item_offset));
        setTitle(getIntent().getStringExtra(titleExtra()));
        if (NetworkUtils.isNetworkAvailable(this)) {
            // For example, with Id "5" the URL ends in "kod=" + key 2 + "&" + CID_CHANNEL + "=5".
            new ListTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + query());
        } else {
            // When offline, the empty list goes straight to showResult, so the not-found view
            // appears and no request is made.
            showResult();
        }
    }

    protected String titleExtra() {
        return "name";
    }

    protected String query() {
        // Id is read with getStringExtra, so callers must send it as a String. An int extra reads
        // as null, and the query would then end in "=null".
        return "&" + AppConstants.CID_CHANNEL + "=" + getIntent().getStringExtra("Id");
    }

    private void showResult() {
        progressBar.setVisibility(View.GONE);
        // Sets a new adapter on each call; it wraps mListItem itself, not a copy.
        recyclerView.setAdapter(new GridAdapter(this, mListItem));
        // The list is checked after parsing. A parse error partway through leaves the earlier
        // items shown and the not-found view hidden.
        lyt_not_found.setVisibility(mListItem.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ListTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String output) {
            // getJSONString returns "" on any failure, so an empty body skips parsing and leads to
            // the not-found view.
            if (output.length() != 0) {
                try {
                    JSONArray jsonArray = new JSONObject(output).getJSONArray(AppConstants.arrayname);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ChannelItem objItem = new ChannelItem();
                        // A missing or mistyped field throws, which ends the loop. Items added
                        // before that point stay in the list.
                        objItem.setId(objJson.getInt(AppConstants.movie_id));
                        objItem.setChannelName(objJson.getString(AppConstants.movie_title));
                        objItem.setImage(objJson.getString(AppConstants.movie_img));
                        objItem.setChannelRate(objJson.getString(AppConstants.rate_movie));
                        objItem.setChannelQuality(objJson.getString(AppConstants.movie_quality));
                        mListItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs after success, parse failure and an empty answer alike, so the progress bar is
            // hidden in each case.
            showResult();
        }
    }
}
