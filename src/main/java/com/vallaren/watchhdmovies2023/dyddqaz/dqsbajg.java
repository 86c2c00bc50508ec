/*
 * Shows the detail screen for one movie and lets the user act on it: favourite, trailer search,
 * download link, report, genre and actor browsing, and playback. onCreate reads the basic fields
 * from the launching Intent and fills the views. It also starts RelatedMoviesTask, which fetches a
 * JSON list of related movies and hands it to setResult to show in a fragment. The Play button
 * first makes sure notifications are allowed, then opens djpjtpr with the movie's fields as
 * extras. The subtitle table is rebuilt from Subtitle each time Play is pressed, and
 * onOffsetChanged animates the header images as the app bar collapses.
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
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.gsexxsw.FavouriteDatabase;
import com.vallaren.watchhdmovies2023.gsexxsw.SubtitleDatabase;
import com.vallaren.watchhdmovies2023.gsexxsw.EmbedResolver;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.gsexxsw.ResolvedVideo;
import com.vallaren.watchhdmovies2023.gsexxsw.ConnectionDetector;
import com.vallaren.watchhdmovies2023.mdbqzma.HorizontalListFragment;
import com.vallaren.watchhdmovies2023.pjdsdxa.ChannelItem;
import com.vallaren.watchhdmovies2023.vallaren;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class dqsbajg extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Per-movie values read by the click listeners and the favourite insert, copied from the
     * Intent extras in onCreate.
     */
    String Id, Title, Image, Rate, Year, Quality, URL, Subtitle, Genre, Genre_ID, Trailer, Description, Download, Actor, org, videoId;
    public int adsCount;
    boolean isShow = true;
    ImageView cl, mProfileImage,  imgChannel, imgChannel2, imgFavourite, download, btnTrailer, PlayMovies, imgReport;
    TextView txtDescription, quality, genre1, genre2, genre3, genre4, rate, year, actor1, actor2, actor3, actor4;
    ProgressBar mProgressBar;
    NestedScrollView mScrollView;
    LinearLayout dettex, lyt_may_you, isiactor,ChoseServ;
    RelativeLayout  layloading;
    ProgressDialog progressDialog;
    EmbedResolver xEmbed;
    FavouriteDatabase dbhelp;
    SubtitleDatabase DbSubt;
    /**
     * Stays at its initial value in this class; checkFileSize takes its model as a parameter
     * instead of reading this field.
     */
    ResolvedVideo current_Xmodel = null;
    ArrayList<ChannelItem> mListItem,mListItemRelated;
    private FragmentManager fragmentManager;
    /**
     * Scroll threshold in percent: the mFab view shrinks once the app bar has collapsed at least
     * this far, and grows back below it.
     */
    private static final int PERCENTAGE_TO_SHOW_IMAGE = 20;
    private View mFab;
    /**
     * Starts at 0 and is read from the app bar on the first onOffsetChanged call. It is the
     * divisor of the scroll percentage.
     */
    private int mMaxScrollSize;
    private boolean mIsImageHidden;
    /**
     * The value -1 means not yet known; onOffsetChanged replaces it once with the app bar's total
     * scroll range.
     */
    int scrollRange = -1;
    /**
     * Static, so every instance of this activity and any other class that reaches it see the same
     * list.
     */
    public static ArrayList<HttpCookie> cookies = new ArrayList<>();
    private static String LOG_TAG = "EXAMPLE";
    private Dialog notifDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();

        Id = in.getStringExtra("Id");
        Title = in.getStringExtra("Title");
        Image = in.getStringExtra("Image");
        Rate = in.getStringExtra("Rate");
        Year = in.getStringExtra("Year");
        Quality = in.getStringExtra("Quality");
        URL = in.getStringExtra("URL");
        Subtitle = in.getStringExtra("Subtitle");
        Trailer = in.getStringExtra("Trailer");
        Description = in.getStringExtra("Description");
        Download = in.getStringExtra("Download");
        Actor = in.getStringExtra("Actor");
        Genre = in.getStringExtra("Genre");
        Genre_ID = in.getStringExtra("Genre_ID");

        // setCancelable(false) means the dialog can only be closed from code, not by the back key
        // or an outside tap.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        xEmbed = new EmbedResolver(this);
        setContentView(R.layout.movie_detail);

        cvxdssh.reqAds(this);

        btnTrailer= findViewById(R.id.trailer);

        Toolbar toolbar = findViewById(R.id.flexible_example_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setTitle(Title);

        AppBarLayout appBarLayout = findViewById(R.id.flexible_example_appbar);
        appBarLayout.addOnOffsetChangedListener(this);

        // The task starts before the views below are looked up. That is fine: onPostExecute runs
        // on the main thread only after onCreate returns, so fragmentManager and lyt_may_you are
        // set by the time setResult uses them. The query string joins two values from getApiKey
        // with the movie Id as channel_id.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new RelatedMoviesTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + "&channel_id=" + Id);
        }

        fragmentManager = getSupportFragmentManager();
        dbhelp = new FavouriteDatabase(getApplicationContext());
        DbSubt = new SubtitleDatabase (getApplicationContext());
        mProfileImage = findViewById(R.id.img_channel);
        imgChannel = findViewById(R.id.img_channel);
        imgChannel2 = findViewById(R.id.img_channel2);
        lyt_may_you = findViewById(R.id.lyt_may_you);
        layloading = findViewById(R.id.lay_loading);
        imgFavourite = findViewById(R.id.image_favourite);
        quality = findViewById(R.id.quality);
        genre1 = findViewById(R.id.genre1);
        genre2 = findViewById(R.id.genre2);
        genre3 = findViewById(R.id.genre3);
        actor1 = findViewById(R.id.actor1);
        actor2 = findViewById(R.id.actor2);
        actor3 = findViewById(R.id.actor3);
        actor4 = findViewById(R.id.actor4);
        isiactor = findViewById(R.id.isiactor);
        ChoseServ = findViewById(R.id.choseserv);
        mFab = findViewById(R.id.fab);
        rate = findViewById(R.id.rate);
        year = findViewById(R.id.year);
        PlayMovies = findViewById(R.id.playmovie);
        imgReport = findViewById(R.id.image_report);
        cl = findViewById(R.id.cl);
        txtDescription = findViewById(R.id.txt_details);
        dettex = findViewById(R.id.dettex);        mScrollView = findViewById(R.id.fronthome);
        mProgressBar = findViewById(R.id.progressBarloading);
        download = findViewById(R.id.image_download);
        mListItem = new ArrayList<>();
        mListItemRelated = new ArrayList<>();
        rate.setText(Rate);
        year.setText(Year);
        quality.setText(Quality);

        // The quality badge gets a background color for each known label, and any other label
        // falls through to the same color as CAM. The comparison is exact, so "hd" in lower case
        // takes the fallback.
        if (Quality.equals("HD")){
            quality.setBackgroundColor(Color.parseColor("#00701a"));
        }else if(Quality.equals("HDTC")){
            quality.setBackgroundColor(Color.parseColor("#CEEC4918"));
        }else if(Quality.equals("BLURAY")){
            quality.setBackgroundColor(Color.parseColor("#e0098bd1"));
        }else if(Quality.equals("CAM")){
            quality.setBackgroundColor(Color.parseColor("#b1c90a0a"));
        }
        else{
            quality.setBackgroundColor(Color.parseColor("#b1c90a0a"));
        }

        // Genre names and genre ids are comma lists paired by index. For example, Genre
        // "Action,Drama" with Genre_ID "3,7" shows "Action" opening cjmvtzh with Id "3", and
        // "Drama" with Id "7".
        final String[] genreNames = Genre.split(",");
        final String[] genreIds = Genre_ID.split(",");

        // A list with no comma gives a single element, so only genre1 is shown. An empty Genre
        // still yields one empty element, shown as an empty label.
        if (genreNames.length <= 1){
            genre1.setVisibility(View.VISIBLE);
            genre1.setText(genreNames[0]);
            genre1.setOnClickListener(v -> {
                Intent kategori = new Intent(dqsbajg.this, cjmvtzh.class);
                kategori.putExtra("Id", genreIds[0]);
                kategori.putExtra("name", genreNames[0]);
                startActivity(kategori);
            });
        }else{
            // Only the first three entries have a view; a fourth or later genre is walked by the
            // loop but never shown. genreIds must have at least as many entries as genreNames, or
            // the click on that label fails on the index.
            for(int i = 0; i < genreNames.length; i++){
                if (i == 0){
                    genre1.setVisibility(View.VISIBLE);
                    genre1.setText(genreNames[0]);
                    genre1.setOnClickListener(v -> {
                        Intent kategori = new Intent(dqsbajg.this, cjmvtzh.class);
                        kategori.putExtra("Id", genreIds[0]);
                        kategori.putExtra("name", genreNames[0]);
                        startActivity(kategori);
                    });
                }
                if (i == 1){
                    genre2.setVisibility(View.VISIBLE);
                    genre2.setText(genreNames[1]);
                    genre2.setOnClickListener(v -> {
                        Intent kategori = new Intent(dqsbajg.this, cjmvtzh.class);
                        kategori.putExtra("Id", genreIds[1]);
                        kategori.putExtra("name", genreNames[1]);
                        startActivity(kategori);
                    });
                }
                if (i == 2){
                    genre3.setVisibility(View.VISIBLE);
                    genre3.setText(genreNames[2]);
                    genre3.setOnClickListener(v -> {
                        Intent kategori = new Intent(dqsbajg.this, cjmvtzh.class);
                        kategori.putExtra("Id", genreIds[2]);
                        kategori.putExtra("name", genreNames[2]);
                        startActivity(kategori);
                    });
                }
            }
        }

        // Actors follow the same pattern as genres but have up to four slots. Each opens cxcnmhh
        // with the name under "get_movie_from_actor"; names past the fourth are not shown.
        final String[] actorNames = Actor.split(",");
        if (actorNames.length <= 1){
            actor1.setVisibility(View.VISIBLE);
            actor1.setText(actorNames[0]);
            actor1.setOnClickListener(v -> {
                Intent iActor = new Intent(dqsbajg.this, cxcnmhh.class);
                iActor.putExtra("get_movie_from_actor",actorNames[0]);
                startActivity(iActor);
            });
        }else{
            for(int i = 0; i < actorNames.length; i++){
                if (i == 0){
                    actor1.setVisibility(View.VISIBLE);
                    actor1.setText(actorNames[0]);
                    actor1.setOnClickListener(v -> {
                        Intent iActor = new Intent(dqsbajg.this, cxcnmhh.class);
                        iActor.putExtra("get_movie_from_actor",actorNames[0]);
                        startActivity(iActor);
                    });
                }
                if (i == 1){
                    actor2.setVisibility(View.VISIBLE);
                    actor2.setText(actorNames[1]);
                    actor2.setOnClickListener(v -> {
                        Intent iActor = new Intent(dqsbajg.this, cxcnmhh.class);
                        iActor.putExtra("get_movie_from_actor",actorNames[1]);
                        startActivity(iActor);
                    });
                }
                if (i == 2){
                    actor3.setVisibility(View.VISIBLE);
                    actor3.setText(actorNames[2]);
                    actor3.setOnClickListener(v -> {
                        Intent iActor = new Intent(dqsbajg.this, cxcnmhh.class);
                        iActor.putExtra("get_movie_from_actor",actorNames[2]);
                        startActivity(iActor);
                    });
                }
                if (i == 3){
                    actor4.setVisibility(View.VISIBLE);
                    actor4.setText(actorNames[3]);
                    actor4.setOnClickListener(v -> {
                        Intent iActor = new Intent(dqsbajg.this, cxcnmhh.class);
                        iActor.putExtra("get_movie_from_actor",actorNames[3]);
                        startActivity(iActor);
                    });
                }
            }
        }

        // If either status flag equals "ada", the screen shows the splash image, the app name and
        // fixed filler text, and hides the details, actor and related sections. Otherwise it shows
        // the movie's own poster and description.
        if (dvwcgum.img_status.equals("ada") || vallaren.StatusAktif.equals("ada")) {
            Picasso.with(this).load(R.drawable.splash).into(imgChannel);
            toolbar.setTitle(R.string.app_name);
            dettex.setVisibility(View.GONE);
            isiactor.setVisibility(View.GONE);
            lyt_may_you.setVisibility(View.GONE);
            txtDescription.setText(Html.fromHtml("Description is the pattern of narrative development that aims to make vivid a place, object, character, or group. " +
                    "Description is one of four rhetorical modes (also known asto modes of discourse), along with exposition, argumentation, and narration. " +
                    "In practice it would be difficult to write literature that drew on just one of the four basic modes"));
        } else {
            // The poster URL is getApiKey(4) with Image appended. The same URL is loaded again
            // with a blur into imgChannel2 for the header background.
            Picasso.with(this).load(vallaren.getInstance().getApiKey(4) + Image).into(imgChannel);
            dettex.setVisibility(View.VISIBLE);
            isiactor.setVisibility(View.VISIBLE);
            lyt_may_you.setVisibility(View.VISIBLE);
            txtDescription.setText(Html.fromHtml(Description));
            Picasso.with(this).load(vallaren.getInstance().getApiKey(4) + Image)
                    .transform(new BlurTransformation(this, 13, 1)).into(imgChannel2);
        }

        // The cl view only hides the ChoseServ panel; nothing in this class shows that panel
        // again.
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoseServ.setVisibility(View.GONE);
            }
        });

        // Opens a YouTube search for the title followed by "Trailer" in whatever app handles
        // ACTION_VIEW for web links. The title is URL-encoded, so "&" and the words after it stay in
        // the search.
        btnTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(Title) + "+Trailer"));
                startActivity(intent);
            }
        });

        // An empty Download string means there is no link, so a toast is shown instead of starting
        // an activity.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Download.isEmpty()) {
                    showToast(getString(R.string.text_no_item));
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Download));
                    startActivity(intent);
                }
            }
        });

        // Passes Id, Title and Image to daatptb under the keys "Id", "Name" and "Image".
        imgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(dqsbajg.this, daatptb.class);
                intent.putExtra("Id", Id);
                intent.putExtra("Name", Title);
                intent.putExtra("Image", Image);
                startActivity(intent);
            }
        });

        // The heart icon starts in the state stored in the database; the click handler below flips
        // it and keeps the database in step.
        if (dbhelp.getFavouriteById(Id)) {
            imgFavourite.setImageResource(R.drawable.ic_favorite_hover);
        } else {
            imgFavourite.setImageResource(R.drawable.fav);
        }

        // Each tap toggles the favourite: it asks the database again instead of caching the state,
        // so the icon and the stored row cannot drift apart between taps.
        imgFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentValues values = new ContentValues();
                if(dbhelp.getFavouriteById(Id)) {
                    dbhelp.removeFavouriteById(Id);
                    imgFavourite.setImageResource(R.drawable.fav);
                    Toast.makeText(dqsbajg.this, getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
                } else {
                    values.put("id", Id);
                    values.put("title", Title);
                    values.put("rate", Rate);
                    values.put("year", Year);
                    values.put("quality", Quality);
                    values.put("url", URL);
                    values.put("image", Image);
                    values.put("subtitle", Subtitle);
                    values.put("genre", Genre);
                    // Trailer is written under the "director" column, so code that reads
                    // favourites back must take the trailer from there.
                    values.put("director", Trailer);
                    values.put("description", Description);
                    values.put("download", Download);
                    values.put("actor", Actor);
                    dbhelp.addFavourite("favourite", values, null);
                    imgFavourite.setImageResource(R.drawable.ic_favorite_hover);
                    Toast.makeText(dqsbajg.this, getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Exactly one of the two branches below runs for any SDK level. Below Android 13 the
        // notification settings are checked directly. On 13 and later the runtime
        // POST_NOTIFICATIONS permission is requested and the launcher's callback decides.
        PlayMovies.setOnClickListener(v -> {
            // Runs on every press of Play, so the player offers this movie's entries even after
            // another screen has saved its own.
            DbSubt.savesubtitledata(Subtitle);

            // Below Android 13 there is no runtime notification permission, so a user who turned
            // notifications off is sent to the settings dialog instead of the player.
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU){
                if (areNotificationsEnabled() == true) {

                    Intent intent = new Intent(this, djpjtpr.class);
                    intent.putExtra("idmov", Id);
                    intent.putExtra("furl", URL);
                    intent.putExtra("Embed", Trailer);
                    intent.putExtra("Title", Title);
                    intent.putExtra("Image", Image);
                    intent.putExtra("Subtitle", Subtitle);
                    intent.putExtra("Year", Year);
                    startActivity(intent);

                }else{
                    notifDialog(true);
                }
            }
            // The player is not started here; requestPermissionLauncher's callback starts it once
            // permission is granted. If permission was already granted, the callback fires right
            // away with true.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }

        });
    }

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, before it is started. The AndroidX result API requires that order. The callback
     * builds the same player Intent as the pre-Android-13 path.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                Intent intent = new Intent(this, djpjtpr.class);
                intent.putExtra("idmov", Id);
                intent.putExtra("furl", URL);
                intent.putExtra("Embed", Trailer);
                intent.putExtra("Title", Title);
                intent.putExtra("Image", Image);
                intent.putExtra("Subtitle", Subtitle);
                intent.putExtra("Year", Year);
                startActivity(intent);
            } else {
                notifDialog(true);
            }
        });

    /**
     * On Android 8 and later, this returns false if notifications are off for the whole app or if
     * any one channel is set to IMPORTANCE_NONE. An app with no channels counts as enabled.
     */
    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (!mNotificationManager.areNotificationsEnabled()) {
                return false;
            }

            // A single blocked channel is enough to report false, even if other channels are still
            // allowed.
            List<NotificationChannel> channels = mNotificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }

            return true;

        } else {
            // Before Android 8 there are no channels, so only the app-wide switch is checked.
            return NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        }
    }

    /**
     * The state argument is not read. Every call builds and shows a new Dialog and overwrites the
     * notifDialog field with it.
     */
    public void notifDialog(boolean state) {
        notifDialog = new Dialog(this, R.style.Theme_Dialog);
        notifDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        notifDialog.setCancelable(true);
        notifDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = notifDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width on the dialog's own window; the height follows the content so that the
        // gravity below keeps the panel at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the bottom-anchored dialog undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        notifDialog.setCancelable(true);
        notifDialog.setContentView(R.layout.notif_dialog);
        Button okbutton = notifDialog.findViewById(R.id.button_oke);
        okbutton.setOnClickListener((View v) -> {
            // On Android 8 and later, the app's notification settings page is opened with the
            // package in the standard EXTRA_APP_PACKAGE extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent settingsIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(settingsIntent);
            }
            // Before Android 8 the same action is sent with "app_package" and "app_uid" extras
            // instead of the standard one. The two if blocks never both run.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
                startActivity(intent);
            }

            notifDialog.cancel();
        });
        notifDialog.show();
    }

    /**
     * Keeps the URL in org and starts the lookup through xEmbed only when checkInternet passes.
     * Otherwise that check shows its toast and nothing else happens.
     */
    private void playEmbed(String url) {
        this.org = url;
        if (checkInternet()) {
            progressDialog.show();
            xEmbed.find(url);
        }
    }

    /**
     * Uses ConnectionDetector for the connectivity check and shows a short toast when there is no connection,
     * so callers only need to test the return value.
     */
    public boolean checkInternet() {
        ConnectionDetector connect = new ConnectionDetector(this);
        boolean isInternett = connect.isInternetOn();
        if (!isInternett) {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
        return isInternett;
    }

    /**
     * Runs a network request on a background thread and shows the size on the main thread in
     * onPostExecute. The result stays null if the model has no URL or the connection throws
     * IOException.
     */
    private void checkFileSize(final ResolvedVideo xModel) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String result = null;
                // The cookie header is only sent when the model carries one, so hosts that need a
                // session can still report a length.
                if (xModel.getUrl() != null) {
                    try {
                        URL url = new URL(xModel.getUrl());
                        URLConnection conn = url.openConnection();
                        if (xModel.getCookie() != null) {
                            conn.setRequestProperty("Cookie", xModel.getCookie());
                        }
                        conn.connect();
                        // getContentLength returns -1 when the server sends no length header, and
                        // calculateFileSize turns that into "0".
                        result = calculateFileSize(conn.getContentLength());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(final String result) {
                super.onPostExecute(result);
                System.out.println(xModel.getUrl() + " => File Size: " + result);
                Toast.makeText(dqsbajg.this, "File Size: " + result, Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * Converts a byte count into a size with 1024-based units and at most one decimal.
     */
    private String calculateFileSize(final long size) {
        // A zero or negative size, including the -1 for an unknown length, gives "0" with no unit.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // The power of 1024 is found through logarithms. For 1536 bytes, log10(1536)/log10(1024)
        // is about 1.06, which truncates to 1, so the result is 1536/1024 = "1.5 kB". For 500
        // bytes the power is 0, giving "500 B".
        final int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    /**
     * Shows the related movies in a HorizontalListFragment fragment inside R.id.Container, or hides the related
     * section when the list is empty.
     */
    private void setResult() {
        if (!mListItemRelated.isEmpty()) {
            HorizontalListFragment fragment = HorizontalListFragment.newInstance(mListItemRelated);
            // commitAllowingStateLoss lets the commit go through even if the activity has already
            // saved its state. That can happen because this runs from the async callback.
            fragmentManager.beginTransaction().replace(R.id.Container, fragment).commitAllowingStateLoss();
        }else{
            lyt_may_you.setVisibility(View.GONE);
        }
    }

    /**
     * Two things happen here. mFab scales to zero or back around the 20% collapse threshold.
     * Separately, imgChannel animates out when the bar is fully collapsed and back in when it
     * opens again.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The total scroll range is read once and cached for every later call.
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();

        // Integer percentage of collapse; the offset is zero or negative. For example, offset -60
        // with a range of 200 gives 30, which is at or above 20, so mFab is hidden.
        int currentScrollPercentage = (Math.abs(offset)) * 100
                / mMaxScrollSize;

        // mIsImageHidden makes each animation start only on a change of state, not on every scroll
        // event.
        if (currentScrollPercentage >= PERCENTAGE_TO_SHOW_IMAGE) {
            if (!mIsImageHidden) {
                mIsImageHidden = true;

                ViewCompat.animate(mFab).scaleY(0).scaleX(0).start();
            }
        }

        if (currentScrollPercentage < PERCENTAGE_TO_SHOW_IMAGE) {
            if (mIsImageHidden) {
                mIsImageHidden = false;
                ViewCompat.animate(mFab).scaleY(1).scaleX(1).start();
            }
        }

        // Cached separately from mMaxScrollSize, using -1 as its "unset" value.
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }

        // Range plus offset is zero only at full collapse, for example range 200 with offset -200.
        // At that point the poster scales down and is hidden. isShow is set so the next partial
        // expansion scales it back up.
        if (scrollRange + offset == 0) {
            isShow = true;

            Animation scaledown = AnimationUtils.loadAnimation(this, R.anim.scaledown);
            imgChannel.startAnimation(scaledown);
            imgChannel.setVisibility(View.GONE);
        } else if (isShow) {
            Animation scaleup = AnimationUtils.loadAnimation(this, R.anim.scaleup);
            imgChannel.startAnimation(scaleup);
            imgChannel.setVisibility(View.VISIBLE);
            imgChannel.setVisibility(View.VISIBLE);
            isShow = false;
        }
    }

    /**
     * The home/up item behaves like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the long duration, unlike the short toasts used elsewhere in this class.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Fetches the movie's JSON on a background thread and fills mListItemRelated on the main
     * thread.
     */
    private class RelatedMoviesTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The request URL is the single parameter passed to execute in onCreate.
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty response skips both parsing and setResult, so the related section
            // keeps its initial state.
            if(result != null && result.length() != 0){
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // Each element of the top-level array may carry a "related" array, and all of
                    // them are added to the same list.
                    JSONArray jsonArray = mainJson.getJSONArray("whdm23v2");
                    JSONObject objJson;
                    ChannelItem objItem;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        // getJSONArray throws when "related" is missing. The catch below then ends
                        // all further parsing.
                        JSONArray relatedArry = objJson.getJSONArray("related");
                        if(relatedArry.length() != 0){
                            for (int j = 0; j < relatedArry.length(); j++) {
                                JSONObject obj = relatedArry.getJSONObject(j);
                                objItem = new ChannelItem();
                                objItem.setId(obj.getInt("id"));
                                objItem.setChannelName(obj.getString("channel_title"));
                                objItem.setChannelRate(obj.getString("rate"));
                                objItem.setChannelYear(obj.getString("year"));
                                objItem.setChannelQuality(obj.getString("channel_quality"));
                                objItem.setImage(obj.getString("channel_thumbnail"));
                                objItem.setChannelUrl(obj.getString("channel_url"));
                                objItem.setChannelSubtitle(obj.getString("channel_subtitle"));
                                objItem.setDescription(obj.getString("channel_desc"));
                                objItem.setDownload(obj.getString("download"));
                                objItem.setChannelTrailer(obj.getString("channel_trailer"));
                                objItem.setActors(obj.getString("actor"));
                                objItem.setCategoryId(obj.getString("cat_id"));
                                objItem.setCategoryName(obj.getString("category_name"));
                                // Items are appended, so a second run of this task in the same
                                // activity would add duplicates to the list.
                                mListItemRelated.add(objItem);
                            }
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both a full parse and a failed one, so the fragment or the hidden
                // section always reflects the list as it stands.
                setResult();
            }
        }
    }
}
