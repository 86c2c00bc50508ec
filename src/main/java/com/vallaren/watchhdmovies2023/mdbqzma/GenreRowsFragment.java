/*
 * Builds a screen of nineteen horizontal movie rows, one per genre, each with a clickable header
 * above it. onCreateView inflates the layout and stores the rows and headers in fields. It gives
 * each header a click handler that starts cjmvtzh with a genre Id and label, and gives each row a
 * horizontal layout. When a network is available, it starts HomeTask last. HomeTask fetches one
 * JSON document on a worker thread and appends the parsed items to the fragment's per-genre lists,
 * then on the main thread calls setResult, which binds one RowAdapter per row. The lists must
 * exist before the task starts, and adapters are bound only after it finishes.
 */
package com.vallaren.watchhdmovies2023.mdbqzma;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.RowAdapter;
import com.vallaren.watchhdmovies2023.dyddqaz.cjmvtzh;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.pjdsdxa.SpacingItemDecoration;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.vallaren;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no saved state. The genre lists and the row and header references it uses are rebuilt in
 * each onCreateView, and row contents come only from the request started there. So a new view
 * always starts with empty rows until that request completes.
 */
public class GenreRowsFragment extends Fragment {
    /**
     * Each onCreateView points these fields at the views of the newest inflated layout, so they
     * always refer to this instance's most recent view.
     */
    public RecyclerView mActionView;
    public RecyclerView mAdventureView;
    public RecyclerView mAnimationView;
    public RecyclerView mBiographyView;
    public RecyclerView mComedyView;
    public RecyclerView mCrimeView;
    public RecyclerView mDramaView;
    public RecyclerView mFamilyView;
    public RecyclerView mFantasyView;
    public RecyclerView mGenreView;
    /**
     * Spelled as it stands. It is looked up from R.id.rv_history, configured with the other rows,
     * and given an adapter over mHistoryList in setResult.
     */
    public RecyclerView mHisteryView;
    public RecyclerView mHorrorView;
    public RecyclerView mLatestView;
    public RecyclerView mMusicalView;
    public RecyclerView mRomanceView;
    public RecyclerView mMysteryView;
    public RecyclerView mMyListView;
    public RecyclerView mRecentView;
    public RecyclerView mScifiView;
    public RecyclerView mSlideView;
    public RecyclerView mSportView;
    public RecyclerView mThrillerView;
    public RecyclerView mWarView;
    public RecyclerView mWesternView;
    /**
     * These lists belong to this instance of the fragment. onCreateView replaces each one with an
     * empty list, and the background task appends to them.
     */
    public ArrayList<ChannelItem> mLatestList;
    public ArrayList<ChannelItem> mActionList;
    /**
     * Filled from the JSON array under the key "mistery", not "mystery", and bound to mMysteryView
     * in setResult.
     */
    public ArrayList<ChannelItem> mMysteryList;
    /**
     * Filled from the "adventure" array and bound to mAdventureView; the list name and the view
     * name are spelled differently, so both must be changed together.
     */
    public ArrayList<ChannelItem> mAdventurList;
    public ArrayList<ChannelItem> mAnimationList;
    /**
     * Filled from the "biography" array and bound to mBiographyView. It is the only row whose list
     * name is shortened this way.
     */
    public ArrayList<ChannelItem> mBioList;
    public ArrayList<ChannelItem> mslideHome;
    public ArrayList<ChannelItem> mComedyList;
    public ArrayList<ChannelItem> mCrimeList;
    public ArrayList<ChannelItem> mDramaList;
    public ArrayList<ChannelItem> mFamilyList;
    public ArrayList<ChannelItem> mFantasyList;
    public ArrayList<ChannelItem> mHistoryList;
    public ArrayList<ChannelItem> mHorrorList;
    public ArrayList<ChannelItem> mMusicalList;
    public ArrayList<ChannelItem> mRomanceList;
    /**
     * Filled from the hyphenated key "sci-fi" and bound to mScifiView.
     */
    public ArrayList<ChannelItem> mScifiList;
    public ArrayList<ChannelItem> mSportList;
    public ArrayList<ChannelItem> mThrillerList;
    public ArrayList<ChannelItem> mWarList;
    public ArrayList<ChannelItem> mWesternList;
    public ArrayList<ChannelItem> mRecentMovies;
    /**
     * Header views over the rows, looked up in onCreateView by ids that do not follow the rv_
     * pattern of the rows. Each one gets a click listener that starts cjmvtzh with its own Id and
     * label.
     */
    RelativeLayout action;
    RelativeLayout adventure;
    RelativeLayout animation;
    /**
     * Looked up from R.id.biography. Its listener sends the Id "8".
     */
    RelativeLayout biogrp;
    RelativeLayout comedy;
    RelativeLayout crime;
    RelativeLayout drama;
    RelativeLayout family;
    RelativeLayout fantasy;
    RelativeLayout history;
    RelativeLayout horror;
    /**
     * Reassigned once per row in setResult, so afterwards it refers to only one adapter. Each row
     * keeps its own adapter through setAdapter, not through this field.
     */
    RowAdapter movieRelatedAdapter;
    RelativeLayout musical;
    RelativeLayout mystery;
    RelativeLayout romance;
    RelativeLayout scifi;
    RelativeLayout sport;
    RelativeLayout thriller;
    RelativeLayout war;
    RelativeLayout western;
    RelativeLayout newrelease,update,bannerupdate;
    /**
     * Looked up from R.id.fronthome in onCreateView.
     */
    NestedScrollView nestedScrollView;
    RelativeLayout tolbarlayout;
    LinearLayout layoutHome;
    /**
     * Must run before anything else in this class. It creates the lists HomeTask appends to and
     * the views setResult binds, then starts the task as its last step, so the worker thread never
     * touches a list before it exists. When called again for a new view of the same instance, it
     * replaces the lists and view references before starting another task.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would fail, because the child would already
        // have a parent.
        View view = inflater.inflate(R.layout.home_rows, container, false);
        // Each lookup returns null if the id is missing from home_rows. For a row view, that shows
        // up below as a NullPointerException at its first setHasFixedSize call; for a header, at
        // its setOnClickListener call.
        mActionView = view.findViewById(R.id.rv_action);
        mAdventureView = view.findViewById(R.id.rv_adventure);
        mAnimationView = view.findViewById(R.id.rv_animation);
        mBiographyView = view.findViewById(R.id.rv_bio);
        mComedyView = view.findViewById(R.id.rv_comedy);
        mCrimeView = view.findViewById(R.id.rv_crime);
        mDramaView = view.findViewById(R.id.rv_drama);
        mFamilyView = view.findViewById(R.id.rv_family);
        mFantasyView = view.findViewById(R.id.rv_fantasy);
        // The history row uses the view field mHisteryView with the id rv_history, so searches by
        // either spelling find only half of the uses.
        mHisteryView = view.findViewById(R.id.rv_history);
        mHorrorView = view.findViewById(R.id.rv_horror);
        mMusicalView = view.findViewById(R.id.rv_musical);
        // The mystery row view. The mystery header is looked up separately, from R.id.mystery,
        // further down.
        mMysteryView = view.findViewById(R.id.rv_mystery);
        mRomanceView = view.findViewById(R.id.rv_romance);
        mScifiView = view.findViewById(R.id.rv_scifi);
        mSportView = view.findViewById(R.id.rv_sport);
        mThrillerView = view.findViewById(R.id.rv_thriller);
        mWarView = view.findViewById(R.id.rv_war);
        mWesternView = view.findViewById(R.id.rv_western);
        nestedScrollView = view.findViewById(R.id.fronthome);
        // Header ids do not follow one pattern, for example relaction and adventuremovies beside
        // plain names such as comedy. Each header and its row have to be matched by hand when the
        // layout changes.
        action = view.findViewById(R.id.relaction);
        adventure = view.findViewById(R.id.adventuremovies);
        animation = view.findViewById(R.id.animation);
        biogrp = view.findViewById(R.id.biography);
        comedy = view.findViewById(R.id.comedy);
        crime = view.findViewById(R.id.crime);
        drama = view.findViewById(R.id.drama);
        family = view.findViewById(R.id.family);
        fantasy = view.findViewById(R.id.fantasy);
        history = view.findViewById(R.id.history);
        horror = view.findViewById(R.id.horror);
        musical = view.findViewById(R.id.musical);
        mystery = view.findViewById(R.id.mystery);
        romance = view.findViewById(R.id.romance);
        scifi = view.findViewById(R.id.scifi);
        sport = view.findViewById(R.id.sport);
        thriller = view.findViewById(R.id.thriller);
        war = view.findViewById(R.id.war);
        western = view.findViewById(R.id.western);
        // The lists are created here, not at declaration, so every new view starts with empty
        // rows. This has to happen before HomeTask starts below: doInBackground calls add on these
        // fields directly, and a null list would throw a NullPointerException that its catch for
        // JSONException does not handle.
        mLatestList = new ArrayList<>();
        mActionList = new ArrayList<>();
        mAdventurList = new ArrayList<>();
        mAnimationList = new ArrayList<>();
        mBioList = new ArrayList<>();
        mslideHome= new ArrayList<>();
        mComedyList = new ArrayList<>();
        mCrimeList = new ArrayList<>();
        mDramaList = new ArrayList<>();
        mFamilyList = new ArrayList<>();
        mFantasyList = new ArrayList<>();
        mHistoryList = new ArrayList<>();
        mHorrorList = new ArrayList<>();
        mMusicalList = new ArrayList<>();
        mMysteryList = new ArrayList<>();
        mRomanceList = new ArrayList<>();
        mScifiList = new ArrayList<>();
        mSportList = new ArrayList<>();
        mThrillerList = new ArrayList<>();
        mWarList = new ArrayList<>();
        mWesternList = new ArrayList<>();
        mRecentMovies = new ArrayList<>();

        // Each header listener builds an explicit Intent for cjmvtzh with two String extras: "Id",
        // a number written as text, and "name", a text label. Because the Id is a String, the
        // receiving side must read it with getStringExtra. getIntExtra would find no int under
        // that key and return its default.
        action.setOnClickListener(v -> {
            // getContext() is evaluated when the header is tapped, not when the listener is set.
            // It therefore gives the context the fragment is attached to at that moment.
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "5");
            data1.putExtra("name", "Action Movies");
            startActivity(data1);
        });
        // Listeners are attached whether or not the network check below passes. A header can still
        // be tapped to start cjmvtzh when its row never gets an adapter.
        adventure.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "6");
            data1.putExtra("name", "Adventure Movies");
            startActivity(data1);
        });
        animation.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "7");
            data1.putExtra("name", "Animation Movies");
            startActivity(data1);
        });
        biogrp.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "8");
            data1.putExtra("name", "Biography Movies");
            startActivity(data1);
        });
        comedy.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "9");
            data1.putExtra("name", "Comedy Movies");
            startActivity(data1);
        });
        crime.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "10");
            data1.putExtra("name", "Crime Movies");
            startActivity(data1);
        });
        // The Ids run from "5" to "24" in steps of one, except that crime sends "10" and drama
        // sends "12". So this screen never sends the value between them.
        drama.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "12");
            data1.putExtra("name", "Drama Movies");
            startActivity(data1);
        });
        family.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "13");
            data1.putExtra("name", "Family Movies");
            startActivity(data1);
        });
        fantasy.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "14");
            data1.putExtra("name", "Fantasy Movies");
            startActivity(data1);
        });
        history.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "15");
            data1.putExtra("name", "History Movies");
            startActivity(data1);
        });
        horror.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "16");
            data1.putExtra("name", "Horror Movies");
            startActivity(data1);
        });
        musical.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "17");
            data1.putExtra("name", "Musical Movies");
            startActivity(data1);
        });
        mystery.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "18");
            // The mystery header sends the label "Mystery", without the " Movies" suffix the other
            // headers add.
            data1.putExtra("name", "Mystery");
            startActivity(data1);
        });
        romance.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "19");
            data1.putExtra("name", "Romance Movies");
            startActivity(data1);
        });
        scifi.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            // The label uses "Sci-Fi", while the row's data comes from the JSON key "sci-fi". The
            // two strings are independent, so a change to one does not affect the other.
            data1.putExtra("Id", "20");
            data1.putExtra("name", "Sci-Fi Movies");
            startActivity(data1);
        });
        sport.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "21");
            data1.putExtra("name", "Sport Movies");
            startActivity(data1);
        });
        thriller.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "22");
            data1.putExtra("name", "Thriller Movies");
            startActivity(data1);
        });
        war.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            data1.putExtra("Id", "23");
            data1.putExtra("name", "War Movies");
            startActivity(data1);
        });
        western.setOnClickListener(v -> {
            Intent data1 = new Intent(getContext(), cjmvtzh.class);
            // The western header is the last listener and sends "24", the highest Id on this
            // screen.
            data1.putExtra("Id", "24");
            data1.putExtra("name", "Western Movies");
            startActivity(data1);
        });
        // One decoration instance is created and added to all nineteen rows, so every row gets the
        // same item_offset spacing from the dimension resource. Changing that resource changes
        // every row at once.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        // setHasFixedSize(false) tells the RecyclerView that adapter content may change its own
        // size, so it measures again when content arrives. Rows start with no adapter and get one
        // only later, which relies on that remeasure.
        mActionView.setHasFixedSize(false);
        // Nested scrolling is turned off, so vertical drags that start on a horizontal row are not
        // taken by the row and can scroll the enclosing container instead.
        mActionView.setNestedScrollingEnabled(false);
        // Every row gets its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView; reusing one would throw IllegalArgumentException. HORIZONTAL with
        // reverseLayout false lays the items out left to right in list order.
        mActionView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // addItemDecoration appends rather than replaces. Because these are fresh views from this
        // inflate, each row ends with exactly one decoration, where adding it again to the same
        // view would double the spacing.
        mActionView.addItemDecoration(itemDecoration);
        mAdventureView.setHasFixedSize(false);
        mAdventureView.setNestedScrollingEnabled(false);
        mAdventureView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdventureView.addItemDecoration(itemDecoration);
        mAnimationView.setHasFixedSize(false);
        mAnimationView.setNestedScrollingEnabled(false);
        mAnimationView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAnimationView.addItemDecoration(itemDecoration);
        // Biography
        mBiographyView.setHasFixedSize(false);
        mBiographyView.setNestedScrollingEnabled(false);
        mBiographyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBiographyView.addItemDecoration(itemDecoration);
        // Comedy
        mComedyView.setHasFixedSize(false);
        mComedyView.setNestedScrollingEnabled(false);
        mComedyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mComedyView.addItemDecoration(itemDecoration);
        // Crime
        mCrimeView.setHasFixedSize(false);
        mCrimeView.setNestedScrollingEnabled(false);
        mCrimeView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCrimeView.addItemDecoration(itemDecoration);
        // Drama
        mDramaView.setHasFixedSize(false);
        mDramaView.setNestedScrollingEnabled(false);
        mDramaView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mDramaView.addItemDecoration(itemDecoration);
        // Family
        mFamilyView.setHasFixedSize(false);
        mFamilyView.setNestedScrollingEnabled(false);
        mFamilyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mFamilyView.addItemDecoration(itemDecoration);
        //Fantasy
        mFantasyView.setHasFixedSize(false);
        mFantasyView.setNestedScrollingEnabled(false);
        mFantasyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mFantasyView.addItemDecoration(itemDecoration);
        //History
        mHisteryView.setHasFixedSize(false);
        mHisteryView.setNestedScrollingEnabled(false);
        mHisteryView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHisteryView.addItemDecoration(itemDecoration);
        mHorrorView.setHasFixedSize(false);
        mHorrorView.setNestedScrollingEnabled(false);
        mHorrorView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHorrorView.addItemDecoration(itemDecoration);
        mMusicalView.setHasFixedSize(false);
        mMusicalView.setNestedScrollingEnabled(false);
        mMusicalView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mMusicalView.addItemDecoration(itemDecoration);
        mMysteryView.setHasFixedSize(false);
        mMysteryView.setNestedScrollingEnabled(false);
        mMysteryView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mMysteryView.addItemDecoration(itemDecoration);

        mRomanceView.setHasFixedSize(false);
        mRomanceView.setNestedScrollingEnabled(false);
        mRomanceView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRomanceView.addItemDecoration(itemDecoration);

        mScifiView.setHasFixedSize(false);
        mScifiView.setNestedScrollingEnabled(false);
        mScifiView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mScifiView.addItemDecoration(itemDecoration);

        mSportView.setHasFixedSize(false);
        mSportView.setNestedScrollingEnabled(false);
        mSportView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mSportView.addItemDecoration(itemDecoration);

        mThrillerView.setHasFixedSize(false);
        mThrillerView.setNestedScrollingEnabled(false);
        mThrillerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mThrillerView.addItemDecoration(itemDecoration);

        mWarView.setHasFixedSize(false);
        mWarView.setNestedScrollingEnabled(false);
        mWarView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mWarView.addItemDecoration(itemDecoration);

        // Western is the last row configured. All nineteen rows are set up before the network
        // check, so a row with no data stays empty instead of failing.
        mWesternView.setHasFixedSize(false);
        mWesternView.setNestedScrollingEnabled(false);
        mWesternView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mWesternView.addItemDecoration(itemDecoration);
        // isNetworkAvailable gates the whole load. When it returns false, no task runs, setResult
        // is never called and every row stays without an adapter. Nothing in this class tries the
        // load again, so only a new view starts another attempt.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The URL is built by plain string concatenation with no encoding: key 1, then "kod=",
            // then key 2, then "&home". Each new view starts its own task. The task fills the
            // lists of the fragment instance that started it, so a task left over from an earlier
            // instance, as after a rotation, does not add to this one's rows.
            new HomeTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2)+"&home");
        }
        // The view is returned before any data has loaded. The rows fill in only when
        // onPostExecute runs setResult on the main thread.
        return view;
    }


    /**
     * Loads every genre row in one request. doInBackground runs on a worker thread and fills the
     * fragment's lists. onPostExecute runs on the main thread, and only then are adapters created. No
     * adapter sees a list while it is still being filled.
     */
    private class HomeTask extends AsyncTask<String, Void, String> {

        /**
         * Adds nothing to the default step; this class shows nothing before the request.
         */
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread. It fetches using arg[0], the single string passed to execute;
         * no other index is read, so extra arguments would be ignored. The raw text is returned
         * unchanged whether parsing succeeds or not, so onPostExecute can tell only that something
         * arrived, not that it parsed.
         */
        protected String doInBackground(String... arg) {
            String result = NetworkUtils.getJSONString(arg[0]);
            try {
                // The text must be a JSON object whose "whdm23v2" member is itself an object.
                // Otherwise a JSONException jumps straight to the catch below, and every list
                // stays empty.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonRootObject = jsonObject.getJSONObject("whdm23v2");
                // Genre arrays are read in a fixed order, and getJSONArray throws on a missing
                // key, so the first absent or non-array key ends parsing. For example, if "crime"
                // is missing, the five lists from action through comedy keep their items and those
                // from crime through western stay empty.
                JSONArray jsonArray = jsonRootObject.getJSONArray("action");
                // Items are added in array order, which becomes their left-to-right order in the
                // row. An empty array adds nothing and leaves its list empty, and parsing
                // continues with the next key.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    // getInt and getString throw when a field is missing, and getInt also throws
                    // when id is not a number. One bad item therefore stops all parsing: the items
                    // before it in this array are kept, while that item and everything after it
                    // are lost.
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    // The rate is kept as text and never parsed into a number in this class.
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    // Runs on the worker thread against a list that no adapter wraps yet.
                    // setResult binds the adapters only afterwards, so no change notification is
                    // needed here.
                    mActionList.add(channelItem);
                }
                JSONArray jsonArray1 = jsonRootObject.getJSONArray("adventure");
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mAdventurList.add(channelItem);
                }
                // Animation is parsed after adventure even though setResult binds animation first.
                // Binding order and parsing order are independent, because each adapter is tied to
                // its own list.
                JSONArray jsonArray2 = jsonRootObject.getJSONArray("animation");
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mAnimationList.add(channelItem);
                }
                // The "biography" array fills mBioList, which setResult later binds to
                // mBiographyView.
                JSONArray jsonArray3 = jsonRootObject.getJSONArray("biography");
                for (int i = 0; i < jsonArray3.length(); i++) {
                    JSONObject jsonObject1 = jsonArray3.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mBioList.add(channelItem);
                }
                JSONArray jsonArray4 = jsonRootObject.getJSONArray("comedy");
                for (int i = 0; i < jsonArray4.length(); i++) {
                    JSONObject jsonObject1 = jsonArray4.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mComedyList.add(channelItem);
                }
                JSONArray jsonArray5 = jsonRootObject.getJSONArray("crime");
                for (int i = 0; i < jsonArray5.length(); i++) {
                    JSONObject jsonObject1 = jsonArray5.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mCrimeList.add(channelItem);
                }
                JSONArray jsonArray6 = jsonRootObject.getJSONArray("drama");
                for (int i = 0; i < jsonArray6.length(); i++) {
                    JSONObject jsonObject1 = jsonArray6.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mDramaList.add(channelItem);
                }
                JSONArray jsonArray7 = jsonRootObject.getJSONArray("family");
                for (int i = 0; i < jsonArray7.length(); i++) {
                    JSONObject jsonObject1 = jsonArray7.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mFamilyList.add(channelItem);
                }
                JSONArray jsonArray8 = jsonRootObject.getJSONArray("fantasy");
                for (int i = 0; i < jsonArray8.length(); i++) {
                    JSONObject jsonObject1 = jsonArray8.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mFantasyList.add(channelItem);
                }
                JSONArray jsonArray9 = jsonRootObject.getJSONArray("history");
                for (int i = 0; i < jsonArray9.length(); i++) {
                    JSONObject jsonObject1 = jsonArray9.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mHistoryList.add(channelItem);
                }
                JSONArray jsonArray10 = jsonRootObject.getJSONArray("horror");
                for (int i = 0; i < jsonArray10.length(); i++) {
                    JSONObject jsonObject1 = jsonArray10.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mHorrorList.add(channelItem);
                }
                JSONArray jsonArray11 = jsonRootObject.getJSONArray("musical");
                for (int i = 0; i < jsonArray11.length(); i++) {
                    JSONObject jsonObject1 = jsonArray11.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mMusicalList.add(channelItem);
                }
                // The mystery row reads the key "mistery" exactly as written. A document that used
                // only "mystery" would make getJSONArray throw here, leaving the mystery list and
                // every list from romance through western empty.
                JSONArray jsonArray12 = jsonRootObject.getJSONArray("mistery");
                for (int i = 0; i < jsonArray12.length(); i++) {
                    JSONObject jsonObject1 = jsonArray12.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mMysteryList.add(channelItem);
                }
                JSONArray jsonArray13 = jsonRootObject.getJSONArray("romance");
                for (int i = 0; i < jsonArray13.length(); i++) {
                    JSONObject jsonObject1 = jsonArray13.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mRomanceList.add(channelItem);
                }


                // The key contains a hyphen and must match the document exactly; its items go to
                // mScifiList.
                JSONArray jsonArray14 = jsonRootObject.getJSONArray("sci-fi");
                for (int i = 0; i < jsonArray14.length(); i++) {
                    JSONObject jsonObject1 = jsonArray14.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mScifiList.add(channelItem);
                }

                JSONArray jsonArray15 = jsonRootObject.getJSONArray("sport");
                for (int i = 0; i < jsonArray15.length(); i++) {
                    JSONObject jsonObject1 = jsonArray15.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mSportList.add(channelItem);
                }

                JSONArray jsonArray16 = jsonRootObject.getJSONArray("thriller");
                for (int i = 0; i < jsonArray16.length(); i++) {
                    JSONObject jsonObject1 = jsonArray16.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mThrillerList.add(channelItem);
                }

                JSONArray jsonArray17 = jsonRootObject.getJSONArray("war");
                for (int i = 0; i < jsonArray17.length(); i++) {
                    JSONObject jsonObject1 = jsonArray17.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mWarList.add(channelItem);
                }

                // Western is the last array, so finishing its loop means every list was filled
                // without an exception.
                JSONArray jsonArray18 = jsonRootObject.getJSONArray("western");
                for (int i = 0; i < jsonArray18.length(); i++) {
                    JSONObject jsonObject1 = jsonArray18.getJSONObject(i);
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.setId(jsonObject1.getInt("id"));
                    channelItem.setChannelName(jsonObject1.getString("channel_title"));
                    channelItem.setChannelQuality(jsonObject1.getString("channel_quality"));
                    channelItem.setImage(jsonObject1.getString("channel_thumbnail"));
                    channelItem.setChannelRate(jsonObject1.getString("rate"));
                    mWesternList.add(channelItem);
                }

            } catch (JSONException e) {
                // The exception is only printed, and parsing is not retried. Lists filled before
                // the failure keep their items, so the rows may end up partly filled.
                e.printStackTrace();
            }
            // Returned even after a parse failure. A non-empty but malformed response therefore
            // still leads to setResult, which binds whatever lists were filled, possibly none.
            return result;
        }


        /**
         * Runs on the main thread after doInBackground, where touching views is allowed. Its only
         * gate is the null-or-empty check on the raw text.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // For example, a response of "{}" is non-empty, so setResult runs even though the
            // missing "whdm23v2" object left every list empty; each row then gets an adapter with
            // no items. A null or empty response skips setResult entirely.
            if (result != null && result.length() != 0) {
                setResult();
            }
        }
    }


    /**
     * Gives each row a new adapter that wraps the list instance itself, not a copy of its
     * items. Adapters are bound to a list, so this must run after all parsing is done and on the
     * main thread. It is called only from onPostExecute. When it returns, movieRelatedAdapter
     * holds the last adapter created, the western one.
     */
    private void setResult() {
        // Action
        movieRelatedAdapter = new RowAdapter(getActivity(), mActionList);
        mActionView.setAdapter(movieRelatedAdapter);
        // Animation
        movieRelatedAdapter = new RowAdapter(getActivity(), mAnimationList);
        mAnimationView.setAdapter(movieRelatedAdapter);
        // Adventure
        movieRelatedAdapter = new RowAdapter(getActivity(), mAdventurList);
        mAdventureView.setAdapter(movieRelatedAdapter);
        // Binds the biography row. Its list field mBioList and view field mBiographyView are named
        // differently, so both must be found when changing this row.
        movieRelatedAdapter = new RowAdapter(getActivity(), mBioList);
        mBiographyView.setAdapter(movieRelatedAdapter);
        //Crime
        movieRelatedAdapter = new RowAdapter(getActivity(), mCrimeList);
        mCrimeView.setAdapter(movieRelatedAdapter);
        // Comedy
        movieRelatedAdapter = new RowAdapter(getActivity(), mComedyList);
        mComedyView.setAdapter(movieRelatedAdapter);
        //Drama
        movieRelatedAdapter = new RowAdapter(getActivity(), mDramaList);
        mDramaView.setAdapter(movieRelatedAdapter);
        //Family
        movieRelatedAdapter = new RowAdapter(getActivity(), mFamilyList);
        mFamilyView.setAdapter(movieRelatedAdapter);
        //Fantasy
        movieRelatedAdapter = new RowAdapter(getActivity(), mFantasyList);
        mFantasyView.setAdapter(movieRelatedAdapter);
        movieRelatedAdapter = new RowAdapter(getActivity(), mFantasyList);
        mFantasyView.setAdapter(movieRelatedAdapter);
        //history
        movieRelatedAdapter = new RowAdapter(getActivity(), mHistoryList);
        // Pairs mHistoryList with mHisteryView, the view field looked up from R.id.rv_history.
        mHisteryView.setAdapter(movieRelatedAdapter);
        //Horror
        movieRelatedAdapter = new RowAdapter(getActivity(), mHorrorList);
        mHorrorView.setAdapter(movieRelatedAdapter);
        //Musical
        movieRelatedAdapter = new RowAdapter(getActivity(), mMusicalList);
        mMusicalView.setAdapter(movieRelatedAdapter);
        //Mystery
        movieRelatedAdapter = new RowAdapter(getActivity(), mMysteryList);
        mMysteryView.setAdapter(movieRelatedAdapter);
        movieRelatedAdapter = new RowAdapter(getActivity(), mMysteryList);
        mMysteryView.setAdapter(movieRelatedAdapter);
        //Romance
        movieRelatedAdapter = new RowAdapter(getActivity(), mRomanceList);
        mRomanceView.setAdapter(movieRelatedAdapter);
        //scifi
        movieRelatedAdapter = new RowAdapter(getActivity(), mScifiList);
        mScifiView.setAdapter(movieRelatedAdapter);

        //Sports
        movieRelatedAdapter = new RowAdapter(getActivity(), mSportList);
        // Binds mSportList, filled from the "sport" array, to mSportView.
        mSportView.setAdapter(movieRelatedAdapter);

        //Thriller
        movieRelatedAdapter = new RowAdapter(getActivity(), mThrillerList);
        mThrillerView.setAdapter(movieRelatedAdapter);

        //War
        movieRelatedAdapter = new RowAdapter(getActivity(), mWarList);
        mWarView.setAdapter(movieRelatedAdapter);

        //Western
        movieRelatedAdapter = new RowAdapter(getActivity(), mWesternList);
        // Every row gets an adapter here, even when its list is empty. An empty row shows no
        // items, but its header still starts cjmvtzh when tapped.
        mWesternView.setAdapter(movieRelatedAdapter);
    }

}
