/*
 * Shows a two-column grid of movie genres fetched as one JSON document, plus an optional update
 * banner and a front message panel. onCreateView binds the views and, when a network is available,
 * starts HomeTask. The task hides the scroll view behind a progress bar, downloads the text off
 * the main thread, parses three arrays from the "whdm23v2" object, then calls setResult. setResult
 * binds the parsed list and chooses between the message panel and the grid from the static Message
 * and Link, which the "app" array writes.
 */
package com.vallaren.watchhdmovies2023.mdbqzma;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.CategoryAdapter;
import com.vallaren.watchhdmovies2023.dyddqaz.cvxdssh;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;
import com.vallaren.watchhdmovies2023.pjdsdxa.CategoryItem;
import com.vallaren.watchhdmovies2023.vallaren;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class GenresFragment extends Fragment {

    RecyclerView mCatView;
    ArrayList<CategoryItem> mListItem;
    CategoryAdapter mCatadapter;
    private FragmentManager fragmentManager;
    NestedScrollView mScrollView;
    private ProgressBar progressBar;
    RelativeLayout noData, lupdate,msgFront;
    ImageView imgUpdate;
    TextView txtpesan, txtLink;
    Button btnDismiss, btnUpdate;
    /**
     * Static, so these values are shared by every instance and outlive this fragment; a later load
     * that fails before reaching the "app" array leaves the previous Message and Link in force.
     */
    public static int count_show;
    public static String count_showawal;
    public static String Message = "";
    public static String Link = "";


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.genre_grid, container, false);
        mScrollView = v.findViewById(R.id.fronthome);
        msgFront =v.findViewById(R.id.msgfront);
        mCatView = v.findViewById(R.id.rv_category);
        getActivity().setTitle("Movies Genre");
        progressBar = v.findViewById(R.id.progressBar);
        lupdate = v.findViewById(R.id.l_update);
        noData = v.findViewById(R.id.nodata);
        imgUpdate = v.findViewById(R.id.pic_update);
        txtpesan = v.findViewById(R.id.psn);
        txtLink = v.findViewById(R.id.link);
        btnDismiss = v.findViewById(R.id.dismiss);
        btnUpdate = v.findViewById(R.id.tomupdate);

        mListItem = new ArrayList<>();
        fragmentManager = getActivity().getSupportFragmentManager();
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);

        mCatView.setHasFixedSize(false);
        // With nested scrolling off, the enclosing NestedScrollView scrolls the grid together with
        // the rest of the page.
        mCatView.setNestedScrollingEnabled(false);
        mCatView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mCatView.addItemDecoration(decoration);

        // Without a network no request is made, so the grid stays empty and only the toast
        // explains why.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The request URL is two configured values joined with "kod=" and ending in "&home".
            new HomeTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + "&home");
        } else {
            showToast(getString(R.string.conne_msg1));
        }

        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme opens the store app; when nothing handles it,
                    // ActivityNotFoundException falls back to the web page for the same id, which
                    // is written when a non-empty update_link is parsed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cvxdssh.linkUpdate)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cvxdssh.linkUpdate)));
                }
            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message is not cleared here, so the next setResult shows the panel again.
                mScrollView.setVisibility(View.VISIBLE);
                msgFront.setVisibility(View.GONE);
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web store page for the id held in Link, then swaps the panel back for
                // the grid.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Link)));
                msgFront.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
        });

        return v;
    }

    /**
     * A fresh adapter is built on every call. With an empty Message the grid shows; otherwise the
     * panel replaces the grid and offers the update button only when Link is non-empty.
     */
    private void setResult() {
        mCatadapter = new CategoryAdapter(getActivity(), mListItem);
        mCatView.setAdapter(mCatadapter);
        if(Message.isEmpty()){
            msgFront.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }else{
            msgFront.setVisibility(View.VISIBLE);
            txtpesan.setText(Message);
            mScrollView.setVisibility(View.GONE);
            if(!Link.isEmpty()){
                btnUpdate.setVisibility(View.VISIBLE);
            }else{
                btnUpdate.setVisibility(View.GONE);
            }
        }
    }

    private class HomeTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mScrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String output) {
            super.onPostExecute(output);
            // The user may have left this screen while the request ran; its views and activity
            // are gone then.
            if (!isAdded()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // A null or empty body skips setResult, so no adapter is attached and only the no-data
            // layout shows.
            if (output == null || output.length() == 0) {
                showToast(getString(R.string.nodata));
                mScrollView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                mScrollView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                // Parsing stops at the first missing key or bad number, but setResult still runs
                // with the categories already added, and Message and Link keep any values set
                // before the failure.
                try {
                    JSONObject mainJson = new JSONObject(output);
                    JSONObject jsonObject = mainJson.getJSONObject("whdm23v2");
                    JSONArray jArrayUpdates = jsonObject.getJSONArray("list_update");
                    // With several entries, the last one decides whether the banner is shown;
                    // getString throws when "update_link" is absent.
                    for (int j = 0; j < jArrayUpdates.length(); j++) {
                        JSONObject objUpdates = jArrayUpdates.getJSONObject(j);
                        if (objUpdates.getString("update_link").isEmpty()) {
                            lupdate.setVisibility(View.GONE);
                        }else {
                            lupdate.setVisibility(View.VISIBLE);
                            cvxdssh.linkUpdate = objUpdates.getString("update_link");
                            // The banner image URL is a configured base value with "update_gambar"
                            // appended.
                            String imgUpdates = vallaren.getInstance().getApiKey(4) + objUpdates.getString("update_gambar");
                            Picasso.with(getActivity()).load(imgUpdates).into(imgUpdate);
                        }
                    }
                    JSONArray jArray = jsonObject.getJSONArray("categorylist");
                    for (int i = 0; i < jArray.length(); i++) {
                        CategoryItem objItem = new CategoryItem();
                        JSONObject objJson = jArray.getJSONObject(i);
                        objItem.setCategoryId(objJson.getInt("cid"));
                        objItem.setCategoryName(objJson.getString("category_name"));
                        objItem.setCategoryImage(objJson.getString("category_image"));
                        mListItem.add(objItem);
                    }
                    JSONArray jArray2 = jsonObject.getJSONArray("app");
                    // Each entry overwrites the previous one, so the last entry wins. count_show
                    // is parsed from text: "3" gives 3, while "abc" throws NumberFormatException
                    // after Message and Link are already set.
                    for (int k = 0; k < jArray2.length(); k++) {
                        JSONObject objMsg = jArray2.getJSONObject(k);
                        Message=objMsg.getString("message");
                        Link=objMsg.getString("link");
                        count_showawal =objMsg.getString("count_show");
                        count_show= Integer.parseInt(count_showawal);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                setResult();
            }
        }
    }

    /**
     * Callers reach this only from onCreateView or after the isAdded check, so getActivity() has
     * an activity to return.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
