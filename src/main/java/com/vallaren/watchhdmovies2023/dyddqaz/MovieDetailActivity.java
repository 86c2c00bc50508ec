/*
 * Shows one title's detail screen. It first fills the header, rating and favourite state from the
 * launching intent, then fetches the full record and a related list from the app's API on
 * background tasks. When the detail answer arrives, displayData stores the playback fields, wires
 * the genre chips and the download and play buttons, and starts two more requests, for trailers
 * and cast, keyed by the IMDb id. Play is gated on notifications: below Android 13 it checks
 * whether they are enabled, from 13 it asks for POST_NOTIFICATIONS, and only then opens the player
 * activity; otherwise a bottom dialog leads to the notification settings.
 */
package com.vallaren.watchhdmovies2023.dyddqaz;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.behxcns.CastAdapter;
import com.vallaren.watchhdmovies2023.behxcns.TrailerAdapter;
import com.vallaren.watchhdmovies2023.gsexxsw.FavouriteDatabase;
import com.vallaren.watchhdmovies2023.gsexxsw.SubtitleDatabase;
import com.vallaren.watchhdmovies2023.gsexxsw.EmbedResolver;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.gsexxsw.ResolvedVideo;
import com.vallaren.watchhdmovies2023.mdbqzma.HorizontalListFragment;
import com.vallaren.watchhdmovies2023.pjdsdxa.CastMember;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.pjdsdxa.TrailerItem;
import com.vallaren.watchhdmovies2023.vallaren;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are shared state between onCreate, displayData, the click listeners, the AsyncTask
 * callbacks and the permission launcher. Each task callback runs on the main thread, so these
 * fields are only touched from that thread.
 */
public class MovieDetailActivity extends AppCompatActivity {
    private static final String TAG = "mainac";
    private static final int PERCENTAGE_TO_SHOW_IMAGE = 20;
    /**
     * Id, Title, Image, Rate, Year and Quality come from intent extras in onCreate. URL, Trailer,
     * Subtitle, Description, Download, Genre and Actor stay null until displayData copies them
     * from the first detail entry.
     */
    String Id;
    String Title;
    String Image;
    String Rate;
    String Year;
    String Quality;
    String Description;
    String URL;
    /**
     * Holds the detail's channel_embed value. It is sent to the player as the Embed extra and
     * stored in the favourites table under the director column.
     */
    String Trailer;
    String Subtitle;
    String Download;
    String Genre;
    String Genre_ID;
    String Actor;
    CardView PlayMovies;
    CardView DownloadCard;
    CardView ShareCard;
    LinearLayout ChoseServ;
    CardView WatchlistCard;
    private View mFab;
    private boolean mIsImageHidden;
    ProgressDialog progressDialog;
    ImageView mProfileImage;
    ImageView imgChannel;
    ImageView imgChannel2;
    LinearLayout isiactor;
    LinearLayout lyt_may_you;
    private int mMaxScrollSize;
    /**
     * Local favourites store. It is queried by Id both to pick the watchlist icon and to decide
     * whether a click adds or removes.
     */
    FavouriteDatabase dbhelp;
    SubtitleDatabase DbSubt;
    RelativeLayout layloading;
    ResolvedVideo current_Xmodel = null;
    ProgressBar mProgressBar;
    NestedScrollView mScrollView;
    /**
     * Set in displayData from the detail entry. The IMDb menu item concatenates it into the link,
     * so before the detail arrives the link ends in the text null.
     */
    String imdbID;
    ChannelItem itemMovies;
    boolean isShow = true;
    int scrollRange = -1;
    ImageView imgFavourite;
    ImageView imgReport;
    ImageView download;
    TextView quality,genre1,genre2,genre3,genre4,rate,year;
    RelativeLayout relgen1,relgen2,relgen3;
    RecyclerView recyclerViewactor,recyclerViewtrailer;
    /**
     * Filled by DetailTask. displayData only reads index 0, so any further entries in the answer
     * are parsed but not shown.
     */
    ArrayList<ChannelItem> mListItem;
    ImageView cl;
    /**
     * Filled by RelatedMoviesTask and handed whole to HorizontalListFragment.newInstance when it
     * is non-empty.
     */
    ArrayList<ChannelItem> mListItemRelated;
    TextView txtDescription;
    ImageView btnTrailer;
    public int adsCount;
    LinearLayout dettex;
    TextView textViewactor,textViewtrailer;
    TextView actor1,actor2,actor3,actor4;
    ArrayList<CastMember> itemArtists;
    CastAdapter adapterArtis;
    TrailerAdapter adapterTrailer;
    ArrayList<TrailerItem> mtrailerList;
    private static String LOG_TAG = "EXAMPLE";
    public static ArrayList<HttpCookie> cookies = new ArrayList<HttpCookie>();


    EmbedResolver xEmbed;
    String org;
    String videoId;
    private Dialog notifDialog;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_detail);
        cvxdssh.reqAds(this);

        // Kept for RelatedMoviesTask, which replaces the Container view with the related-list
        // fragment once its answer arrives.
        fragmentManager = getSupportFragmentManager();
        dbhelp = new FavouriteDatabase(getApplicationContext());
        DbSubt = new SubtitleDatabase(getApplicationContext());
        Intent a = getIntent();
        Id = a.getStringExtra("Id");
        Title = a.getStringExtra("Title");
        Image = a.getStringExtra("Image");
        Rate = a.getStringExtra("Rate");
        Year = a.getStringExtra("Year");
        Quality = a.getStringExtra("Quality");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        xEmbed = new EmbedResolver(this);

        // mProfileImage and imgChannel look up the same id, so both refer to one ImageView, the
        // unblurred poster.
        mProfileImage = findViewById(R.id.img_channel);
        imgChannel = findViewById(R.id.img_channel);
        imgChannel2 = findViewById(R.id.img_channel2);
        lyt_may_you = findViewById(R.id.lyt_may_you);
        layloading = findViewById(R.id.lay_loading);
        imgFavourite = findViewById(R.id.imagefavo);
        quality = findViewById(R.id.quality);
        relgen1 = findViewById(R.id.gen1);
        relgen2 = findViewById(R.id.gen2);
        relgen3 = findViewById(R.id.gen3);
        genre1 = findViewById(R.id.genre1);
        genre2 = findViewById(R.id.genre2);
        genre3 = findViewById(R.id.genre3);
        rate = findViewById(R.id.rate);
        year = findViewById(R.id.year);
        recyclerViewactor = findViewById(R.id.actorlist);
        recyclerViewtrailer = findViewById(R.id.trailerlist);
        textViewactor = findViewById(R.id.actor);
        textViewtrailer = findViewById(R.id.trailertext);
        mListItemRelated = new ArrayList<>();
        mListItem = new ArrayList<>();
        mtrailerList = new ArrayList<>();
        itemArtists = new ArrayList<>();
        PlayMovies = findViewById(R.id.playmovies);
        DownloadCard = findViewById(R.id.carddownload);
        ShareCard = findViewById(R.id.cardshare);
        WatchlistCard = findViewById(R.id.cardfavo);
        imgReport = findViewById(R.id.image_report);
        cl = findViewById(R.id.cl);
        txtDescription = findViewById(R.id.txt_details);
        dettex = findViewById(R.id.dettex);
        // The rating shows the intent value at once. The detail answer does not overwrite it,
        // while the year view is only filled later, in displayData.
        rate.setText(Rate);

        mScrollView = findViewById(R.id.fronthome);
        mProgressBar = findViewById(R.id.progressBarloading);
        download = findViewById(R.id.image_download);
        Toolbar toolbar = findViewById(R.id.flexible_example_toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        setSupportActionBar(toolbar);

        setTitle(Title);

        ShareCard.setOnClickListener(v -> ShareApp());

        // When either status flag equals "ada", the screen shows the splash drawable and the app
        // name, and hides play, related, download and the cast and trailer lists. The detail
        // requests below still run, so displayData still wires listeners on the hidden views.
        if (dvwcgum.img_status.equals("ada") || vallaren.StatusAktif.equals("ada")) {
            Picasso.with(this).load(R.drawable.splash).into(imgChannel);
            toolbar.setTitle(R.string.app_name);
            PlayMovies.setVisibility(View.GONE);
            lyt_may_you.setVisibility(View.GONE);
            DownloadCard.setVisibility(View.GONE);
            recyclerViewactor.setVisibility(View.GONE);
            recyclerViewtrailer.setVisibility(View.GONE);
        }else {
            // The poster address is getApiKey(4) with the intent's Image appended. The same
            // address is loaded twice, once sharp into imgChannel and once blurred into
            // imgChannel2 as the backdrop.
            Picasso.with(this).load(vallaren.getInstance().getApiKey(4)+Image).into(imgChannel);
            dettex.setVisibility(View.VISIBLE);
            PlayMovies.setVisibility(View.VISIBLE);
            lyt_may_you.setVisibility(View.VISIBLE);
            DownloadCard.setVisibility(View.VISIBLE);
            Picasso.with(this).load(vallaren.getInstance().getApiKey(4)+Image).transform(new BlurTransformation(this, 16, 1)).into(imgChannel2);
        }

        // Nested scrolling is off, so these horizontal lists inside the NestedScrollView do not
        // take vertical scroll gestures away from the page. setHasFixedSize(false) lets them
        // resize when their adapters arrive.
        recyclerViewtrailer.setHasFixedSize(false);
        recyclerViewtrailer.setNestedScrollingEnabled(false);
        recyclerViewtrailer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        recyclerViewactor.setHasFixedSize(false);
        recyclerViewactor.setNestedScrollingEnabled(false);
        recyclerViewactor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The initial icon reflects the stored state: a check if Id is already a favourite, a plus
        // otherwise.
        if (dbhelp.getFavouriteById(Id)) {
            imgFavourite.setImageResource(R.drawable.baseline_check_24);
        } else {
            imgFavourite.setImageResource(R.drawable.baseline_add_24);
        }
        WatchlistCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentValues values = new ContentValues();

                // The database is queried again on each click instead of trusting the icon, so
                // repeated clicks alternate between remove and add even if another screen changed
                // the row.
                if (dbhelp.getFavouriteById(Id)) {
                    dbhelp.removeFavouriteById(Id);
                    imgFavourite.setImageResource(R.drawable.baseline_add_24);
                    Toast.makeText(MovieDetailActivity.this, getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
                } else {
                    // URL, Subtitle, Trailer, Genre, Description, Download and Actor are
                    // assigned in displayData. A click before the detail response arrives stores
                    // them as null.
                    values.put("id", Id);
                    values.put("title", Title);
                    values.put("rate", Rate);
                    values.put("year", Year);
                    values.put("quality", Quality);
                    values.put("url", URL);
                    values.put("image", Image);
                    values.put("subtitle", Subtitle);
                    values.put("genre", Genre);
                    // The embed value is saved under the director column, so anything that reads
                    // favourites back gets the embed from that column.
                    values.put("director", Trailer);
                    values.put("description", Description);
                    values.put("download", Download);
                    values.put("actor", Actor);
                    dbhelp.addFavourite("favourite", values, null);
                    imgFavourite.setImageResource(R.drawable.baseline_check_24);
                    Toast.makeText(MovieDetailActivity.this, getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Both request URLs start with getApiKey(1), then "kod=", then getApiKey(2). The detail
        // request appends "&", getApiKey(7) and the Id, and the related request appends
        // "&channel_id=" and the Id. Without a network neither runs, and the screen keeps only the
        // intent data.
        if (NetworkUtils.isNetworkAvailable(MovieDetailActivity.this)) {
            new DetailTask().execute(vallaren.getInstance().getApiKey(1)+"kod="+vallaren.getInstance().getApiKey(2)+"&"+vallaren.getInstance().getApiKey(7)+Id);
        }
        if (NetworkUtils.isNetworkAvailable(MovieDetailActivity.this)) {
            new RelatedMoviesTask().execute(vallaren.getInstance().getApiKey(1)+"kod="+vallaren.getInstance().getApiKey(2)+"&channel_id="+Id);
        }
    }

    /**
     * Requires mListItem to be non-empty. It is called only from DetailTask.onPostExecute after
     * that check. The trailer and cast requests it starts depend on the IMDb id read here.
     */
    private void displayData() {
        imdbID = (itemMovies = mListItem.get(0)).getImdb_ID();
        // Html.fromHtml renders any markup in the description instead of showing the tags as text.
        txtDescription.setText(Html.fromHtml(itemMovies.getDescription()));
        year.setText(itemMovies.getChannelYear());
        URL = itemMovies.getChannelUrl();
        Trailer = itemMovies.getChannelTrailer();
        Subtitle = itemMovies.getChannelSubtitle();
        Description = itemMovies.getDescription();
        Download = itemMovies.getDownload();
        Genre = itemMovies.getCategoryName();
        Actor = itemMovies.getActors();
        // The listener reads itemMovies when clicked. An empty download string shows a toast, and
        // any other value is opened with an ACTION_VIEW intent, which leaves the choice of app to
        // the system.
        DownloadCard.setOnClickListener(v -> {
            if (itemMovies.getDownload().isEmpty()) {
                showToast(getString(R.string.text_no_item));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemMovies.getDownload())));
            }
        });

        String gen = itemMovies.getCategoryName();
        String genid = itemMovies.getCategoryId();

        String[] valuesgenre;
        String[] valuesgenreid;

        // comma-separated genre names and their matching ids
        valuesgenre = gen.split(",");
        // Names and ids are matched by position. For example, "Action,Drama" with "3,7" gives
        // genre1 Action with id 3 and genre2 Drama with id 7. The id list must have at least as
        // many entries as the names shown.
        valuesgenreid = genid.split(",");

        // Only positions 0 to 2 have views, so a fourth genre is skipped by the loop. An empty
        // category string still splits into one empty element and takes the else path, showing a
        // blank first chip.
        if(valuesgenre.length > 1) {
            for (int j = 0; j < valuesgenre.length; j++) {
                if (j == 0) {
                    genre1.setVisibility(View.VISIBLE);
                    relgen1.setVisibility(View.VISIBLE);
                    final String first = valuesgenre[0];
                    final String firstid = valuesgenreid[0];
                    genre1.setText(first);
                    // Each chip opens cjmvtzh with the genre's id and name captured in final
                    // locals for the lambda.
                    genre1.setOnClickListener(view -> {
                        Intent iGenre = new Intent(MovieDetailActivity.this, cjmvtzh.class);
                        iGenre.putExtra("Id", firstid);
                        iGenre.putExtra("name", first);
                        startActivity(iGenre);
                    });
                }

                if (j == 1) {
                    genre2.setVisibility(View.VISIBLE);
                    relgen2.setVisibility(View.VISIBLE);
                    final String second = valuesgenre[1];
                    final String secondid = valuesgenreid[1];
                    genre2.setText(second);
                    genre2.setOnClickListener(view -> {
                        Intent iGenre = new Intent(MovieDetailActivity.this, cjmvtzh.class);
                        iGenre.putExtra("Id", secondid);
                        iGenre.putExtra("name", second);
                        startActivity(iGenre);
                    });
                }
                if (j == 2) {
                    genre3.setVisibility(View.VISIBLE);
                    relgen3.setVisibility(View.VISIBLE);
                    final String third = valuesgenre[2];
                    final String thirdid = valuesgenreid[2];
                    genre3.setText(third);
                    genre3.setOnClickListener(view -> {
                        Intent iGenre = new Intent(MovieDetailActivity.this, cjmvtzh.class);
                        iGenre.putExtra("Id", thirdid);
                        iGenre.putExtra("name", third);
                        startActivity(iGenre);
                    });
                }

            }
        }else{
            genre1.setVisibility(View.VISIBLE);
            relgen1.setVisibility(View.VISIBLE);
            final String first = valuesgenre[0];
            final String firstid = valuesgenreid[0];
            genre1.setText(first);
            genre1.setOnClickListener(view -> {
                Intent iGenre = new Intent(MovieDetailActivity.this, cjmvtzh.class);
                iGenre.putExtra("Id", firstid);
                iGenre.putExtra("name", first);
                startActivity(iGenre);
            });

        }

        // Clicking play saves the subtitle first, then takes one of two mutually exclusive version
        // paths below. Only the granted or enabled case starts the player.
        PlayMovies.setOnClickListener(v -> {
            // The player offers the rows of the subtitle table, so this title's entries replace
            // whatever screen saved them last.
            DbSubt.savesubtitledata(Subtitle);
            // Below Android 13 there is no runtime notification permission, so the app checks
            // whether notifications are enabled and, if not, shows the settings dialog instead of
            // playing.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU)
            {
                if (MovieDetailActivity.this.areNotificationsEnabled())
                {
                    Intent a = new Intent(this, djpjtpr.class);
                    a.putExtra("idmov",Id);
                    a.putExtra("furl", URL);
                    a.putExtra("Embed", Trailer);
                    a.putExtra("Title", Title);
                    a.putExtra("Image",Image);
                    // Reads the subtitle from itemMovies directly, while the permission callback
                    // uses the Subtitle field. displayData set both from the same entry, so the
                    // player gets the same value either way.
                    a.putExtra("Subtitle", itemMovies.getChannelSubtitle());
                    a.putExtra("Year", Year);
                    startActivity(a);
                }
                else
                {
                    notifDialog(true);
                }
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            {
                // The answer arrives in requestPermissionLauncher's callback, which starts the
                // player or shows the dialog. A grant there skips the enabled and per-channel
                // check used on older versions.
                MovieDetailActivity.this.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }

        });

        if (NetworkUtils.isNetworkAvailable(MovieDetailActivity.this)) {
            // The trailer request is moviedb_base, then the IMDb id, then "/videos?api_key=", then
            // moviedb_key. The cast request below is the same with "/credits" instead.
            new TrailerTask().execute(getString(R.string.moviedb_base) + itemMovies.getImdb_ID() + "/videos?api_key=" + getString(R.string.moviedb_key));
        }
        if (NetworkUtils.isNetworkAvailable(MovieDetailActivity.this)) {
            new ActorTask().execute(getString(R.string.moviedb_base) + itemMovies.getImdb_ID() + "/credits?api_key=" + getString(R.string.moviedb_key));
        }
    }

    /**
     * Expects a root object whose "whdm23v2" array holds entries, each with a "related" array of
     * items. getInt and getString throw on a missing key, which ends parsing, but items already
     * added stay in the list.
     */
    private class RelatedMoviesTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            return NetworkUtils.getJSONString(strings[0]);
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty answer returns early. This leaves the related section visible with
            // no fragment, because the hide branch below is never reached.
            if(s == null || s.length() == 0)
                return;
            try {
                JSONObject jsonObjMain = new JSONObject(s);
                JSONArray jsonArray = jsonObjMain.getJSONArray("whdm23v2");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonRootObject = jsonArray.getJSONObject(i);
                    JSONArray jsonArray1 = jsonRootObject.getJSONArray("related");

                    if(jsonArray1.length() != 0) {
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObjRelated = jsonArray1.getJSONObject(j);
                            ChannelItem objRelated = new ChannelItem();
                            objRelated.setId(jsonObjRelated.getInt("id"));
                            objRelated.setChannelName(jsonObjRelated.getString("channel_title"));
                            objRelated.setChannelRate(jsonObjRelated.getString("rate"));
                            objRelated.setChannelYear(jsonObjRelated.getString("year"));
                            objRelated.setChannelQuality(jsonObjRelated.getString("channel_quality"));
                            objRelated.setImage(jsonObjRelated.getString("channel_thumbnail"));
                            objRelated.setChannelUrl(jsonObjRelated.getString("channel_url"));
                            objRelated.setChannelSubtitle(jsonObjRelated.getString("channel_subtitle"));
                            objRelated.setDescription(jsonObjRelated.getString("channel_desc"));
                            objRelated.setDownload(jsonObjRelated.getString("download"));
                            objRelated.setChannelTrailer(jsonObjRelated.getString("channel_trailer"));
                            objRelated.setActors(jsonObjRelated.getString("actor"));
                            objRelated.setCategoryId(jsonObjRelated.getString("cat_id"));
                            objRelated.setCategoryName(jsonObjRelated.getString("category_name"));
                            mListItemRelated.add(objRelated);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // commitAllowingStateLoss lets the transaction go through even if the activity's state
            // was already saved when this late network result arrives, where a plain commit would
            // throw.
            if (!mListItemRelated.isEmpty()) {
                HorizontalListFragment fragment = HorizontalListFragment.newInstance(mListItemRelated);
                MovieDetailActivity.this.fragmentManager.beginTransaction()
                        .replace(R.id.Container, fragment)
                        .commitAllowingStateLoss();
            } else {
                // No related items, whether from an empty answer array or a parse failure before
                // the first item, hides the whole "may you like" section.
                lyt_may_you.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the "cast" array and keeps the name, character and profile_path of each member. The
     * adapter is set after the try block, so a JSONException partway still shows the members
     * parsed before it.
     */
    private class ActorTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            return NetworkUtils.getJSONString(strings[0]);
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On a null or empty answer no adapter is set, and the cast list stays empty.
            if(s == null || s.length() == 0){
                return;
            }
            try {
                JSONObject jsonObjMain = new JSONObject(s);

                JSONArray jsonArray = jsonObjMain.getJSONArray("cast");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsoncast = jsonArray.getJSONObject(i);
                    CastMember actor = new CastMember();
                    actor.setNama(jsoncast.getString("name"));
                    actor.setCharacter(jsoncast.getString("character"));
                    actor.setGambar(jsoncast.getString("profile_path"));
                    itemArtists.add(actor);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapterArtis = new CastAdapter(getApplicationContext(), itemArtists);
            recyclerViewactor.setAdapter(adapterArtis);
        }
    }

    /**
     * Reads the "results" array and keeps each video's name and key for TrailerAdapter. As with
     * the cast, entries parsed before a JSONException are kept.
     */
    private class TrailerTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            return NetworkUtils.getJSONString(strings[0]);
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(s == null || s.length() == 0){
                return;
            }
            try{
                JSONObject jsonObjMain = new JSONObject(s);
                JSONArray jsonArray = jsonObjMain.getJSONArray("results");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsontrailer = jsonArray.getJSONObject(i);
                    TrailerItem trailer = new TrailerItem();
                    trailer.setName(jsontrailer.getString("name"));
                    trailer.setKey(jsontrailer.getString("key"));
                    mtrailerList.add(trailer);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the trailer heading is hidden when nothing was parsed. The adapter is still
            // attached, with an empty list.
            if(mtrailerList.isEmpty()){
                textViewtrailer.setVisibility(View.GONE);
            }

            adapterTrailer = new TrailerAdapter(getApplicationContext(), mtrailerList);
            recyclerViewtrailer.setAdapter(adapterTrailer);
        }
    }

    /**
     * Parses the single-title answer, which uses the same "whdm23v2" root array as the related
     * request. All fields use getString and throw when missing, except actor, which uses optString
     * and so becomes an empty string when absent.
     */
    private class DetailTask extends AsyncTask<String, Void, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected String doInBackground(String... strings) {

            return NetworkUtils.getJSONString(strings[0]);
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(s == null || s.length() == 0)
                return;
            try{
                JSONObject jsonObjMain = new JSONObject(s);
                JSONArray jsonArray = jsonObjMain.getJSONArray("whdm23v2");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonRootObject = jsonArray.getJSONObject(i);
                    ChannelItem objItem = new ChannelItem();
                    objItem.setChannelUrl(jsonRootObject.getString("channel_url"));
                    objItem.setImdb_ID(jsonRootObject.getString("imdb_id"));
                    objItem.setDescription(jsonRootObject.getString("channel_desc"));
                    objItem.setChannelYear(jsonRootObject.getString("year"));
                    objItem.setChannelUrl(jsonRootObject.getString("channel_url"));
                    objItem.setChannelTrailer(jsonRootObject.getString("channel_embed"));
                    objItem.setChannelSubtitle(jsonRootObject.getString("channel_subtitle"));
                    objItem.setDownload(jsonRootObject.getString("download"));
                    objItem.setCategoryName(jsonRootObject.getString("category_name"));
                    objItem.setCategoryId(jsonRootObject.getString("cat_id"));
                    objItem.setActors(jsonRootObject.optString("actor"));
                    mListItem.add(objItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs whether or not parsing completed, as long as an entry was added before any
            // JSONException. An answer with no entry leaves the screen with its intent extras.
            if (!mListItem.isEmpty()) {
                displayData();
            }
        }
    }

    // false if notifications are off globally or any channel is blocked
    public boolean areNotificationsEnabled()
    {
        // On Android 8 and later, notifications count as enabled only if they are on for the app
        // and no channel has importance NONE. An app with no channels yet passes the loop and gets
        // true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager.areNotificationsEnabled() == false) { return false; }

            final List<NotificationChannel> channels = notificationManager.getNotificationChannels();

            for (final NotificationChannel channel : channels)
            {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) { return false; }
            }

            return true;
        }
        else
        {
            // Before channels existed, the compat call reports only the app-wide switch.
            return NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        }
    }

    /**
     * Builds a new dialog on each call and replaces the notifDialog field, so the OK handler
     * cancels the most recent one. The dialog is cancelable, so a tap outside or Back dismisses it
     * without opening settings.
     */
    public void notifDialog(boolean value)
    {
        MovieDetailActivity.this.notifDialog = new Dialog(MovieDetailActivity.this, R.style.Theme_Dialog);
        MovieDetailActivity.this.notifDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MovieDetailActivity.this.notifDialog.setCancelable(true);
        MovieDetailActivity.this.notifDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = MovieDetailActivity.this.notifDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width on the dialog's own window; the height follows the content so that the
        // gravity below keeps the panel at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the bottom panel undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        MovieDetailActivity.this.notifDialog.setCancelable(true);
        MovieDetailActivity.this.notifDialog.setContentView(R.layout.notif_dialog);
        Button okbutton = MovieDetailActivity.this.notifDialog.findViewById(R.id.button_oke);
        okbutton.setOnClickListener(v ->
        {
            // From Android 8 the documented action with EXTRA_APP_PACKAGE opens this app's
            // notification page. Older versions get the same action string with the app_package
            // and app_uid extras instead. The two conditions never both hold.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                final Intent n = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).
                        putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(n);
            }

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                final Intent n = new Intent();
                n.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                n.putExtra("app_package", getPackageName());
                n.putExtra("app_uid", getApplicationInfo().uid);
                startActivity(n);
            }
            // The dialog is cancelled right after the settings screen is started, so returning to
            // this screen shows no panel. Play must be pressed again to recheck.
            notifDialog.cancel();
        });

        MovieDetailActivity.this.notifDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.movie_detail, menu);

        // Report opens daatptb with the title's Id, its name under the key Name, and its image
        // path.
        menu.findItem(R.id.report).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menu) {
                Intent iReport = new Intent(MovieDetailActivity.this, daatptb.class);
                iReport.putExtra("Id", Id);
                iReport.putExtra("Name", Title);
                iReport.putExtra("Image", Image);
                startActivity(iReport);
                return true;
            }
        });

        menu.findItem(R.id.imdb).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menu) {
                Uri uri = Uri.parse("https://www.imdb.com/title/"+imdbID);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK opens the IMDb page in its own task, in a browser or the
                // IMDb app, separate from this screen's back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    public void showToast(String msg) {
        Toast.makeText(MovieDetailActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    private void ShareApp() {

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The shared text names the title and the app, then a store listing link built from this
        // app's package name. It is sent as plain text to any app that accepts ACTION_SEND.
        share.putExtra(Intent.EXTRA_TEXT, "Watch " + Title +" in "+ getResources().getString(R.string.app_name) + " with HD Quality. Install on Play Store now \n https://play.google.com/store/apps/details?id="+  getPackageName());
        share.setType("text/plain");
        startActivity(share);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow in the action bar acts like Back. The toolbar's navigation listener set in
        // onCreate does the same.
        switch (item.getItemId()) {
            case android.R.id.home:
                MovieDetailActivity.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The launcher is registered in a field initializer, so it exists before the activity starts,
     * as the Activity Result API requires. Granted opens the player with the detail fields, and
     * denied shows the settings dialog.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted ->
    {
        if (isGranted) {
            Intent a = new Intent(this, djpjtpr.class);
            a.putExtra("idmov",Id);
            a.putExtra("furl", URL);
            a.putExtra("Embed", Trailer);
            a.putExtra("Title", Title);
            a.putExtra("Image",Image);
            a.putExtra("Subtitle", Subtitle);
            a.putExtra("Year", Year);
            startActivity(a);
        }
        else
        {
            notifDialog(true);
        }
    });

}
