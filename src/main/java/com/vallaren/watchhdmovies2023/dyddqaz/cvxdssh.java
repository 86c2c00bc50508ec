package com.vallaren.watchhdmovies2023.dyddqaz;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.gsexxsw.AppConstants;
import com.vallaren.watchhdmovies2023.mdbqzma.FavouriteFragment;
import com.vallaren.watchhdmovies2023.mdbqzma.HomeFragment;
import com.vallaren.watchhdmovies2023.mdbqzma.GenresFragment;
import com.vallaren.watchhdmovies2023.mdbqzma.GenreRowsFragment;
import com.vallaren.watchhdmovies2023.mdbqzma.TrendingFragment;
import com.vallaren.watchhdmovies2023.mdbqzma.SettingsFragment;

/**
 * Main screen: a support action bar and a navigation drawer that swaps the screens below it.
 */
public class cvxdssh extends AppCompatActivity {

    /**
     * The store id that the genre screen's update banner opens, from the "list_update" answer.
     */
    public static String linkUpdate;

    /**
     * Ads are not rebuilt here: this stand-in only counts the request.
     */
    public static void reqAds(Activity activity) {
        AppConstants.AD_COUNT++;
    }

    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigation = findViewById(R.id.navigation);
        navigation.setNavigationItemSelectedListener(item -> {
            show(item.getItemId());
            setTitle(item.getTitle());
            drawer.closeDrawers();
            return true;
        });
        if (savedInstanceState == null) {
            show(R.id.nav_home);
        }
    }

    /**
     * The screens set their titles on the support action bar itself, after which the toolbar no
     * longer follows the activity title; this hands every activity title on to the bar.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getSupportActionBar().setTitle(title);
    }

    private void show(int itemId) {
        Fragment fragment;
        if (itemId == R.id.nav_latest) {
            fragment = new HomeFragment();
        } else if (itemId == R.id.nav_trending) {
            fragment = new TrendingFragment();
        } else if (itemId == R.id.nav_genres) {
            fragment = new GenresFragment();
        } else if (itemId == R.id.nav_favourite) {
            fragment = new FavouriteFragment();
        } else if (itemId == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new GenreRowsFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
