/*
 * Builds the settings screen from an XML preference resource and wires click handlers for rating,
 * privacy policy, terms, sharing and cache wiping. onCreate registers the handlers once
 * super.onCreate has loaded the preferences. onViewCreated then removes the dividers and fills the
 * version and cache-size summaries. The cache size is the recursive total of the internal and
 * external cache directories, formatted by readableFileSize, and is recomputed after a wipe.
 */
package com.vallaren.watchhdmovies2023.mdbqzma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.dyddqaz.czabhta;
import com.vallaren.watchhdmovies2023.dyddqaz.TermsOfServiceActivity;

import java.io.File;
import java.text.DecimalFormat;

public class SettingsFragment extends PreferenceFragmentCompat {

    private SharedPreferences defaultPreferences;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.setting_app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs onCreatePreferences, so the preferences exist before the
        // findPreference calls below; with the order reversed, findPreference would find no
        // preference.
        super.onCreate(savedInstanceState);
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        findPreference(getString(R.string.rate_me_now)).setOnPreferenceClickListener(preference -> {
            rateApp();
            return true;
        });

        findPreference(getString(R.string.privacy_policy)).setOnPreferenceClickListener(preference -> {
            startActivity(new Intent(getActivity(), czabhta.class));
            return true;
        });

        // Order: the cache directories first, then every other entry of the app data directory
        // except "lib". The size is then recomputed so the summary shows the new total. Any
        // exception skips the toast, and the click is still reported as handled.
        findPreference(getString(R.string.cache_wipe_key)).setOnPreferenceClickListener(preference -> {
            try {
                deleteCache(getContext());
                this.clearApplicationData();
                initializeCache();
                Toast.makeText(getContext(), "All cached data deleted", Toast.LENGTH_SHORT).show();
                return true;
            } catch (Exception e) {
                return true;
            }
        });

        findPreference(getString(R.string.term_of_service)).setOnPreferenceClickListener(preference -> {
            startActivity(new Intent(getActivity(), TermsOfServiceActivity.class));
            return true;
        });
        findPreference(getString(R.string.tell_your_friend)).setOnPreferenceClickListener(preference -> {
            ShareApp();
            return true;
        });
    }

    private void rateApp() {
        // Opens the store web page for this app's own package name.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing null removes the divider lines between preferences.
        setDivider(null);
        initVersion(getActivity());
    }

    private void initVersion(Activity activity) {
        // Debuggable builds have the FLAG_DEBUGGABLE bit set, giving "2.0-DEBUG"; all others give
        // "2.0-PRODUCTION".
        boolean isDebug = (0 != (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        findPreference(getString(R.string.version_name)).setSummary("2.0-" + (isDebug ? "DEBUG" : "PRODUCTION"));
        initializeCache();
    }

    public static void deleteCache(Context context) {
        try {
            // An exception from the first deleteDir skips the external cache and is swallowed
            // here.
            File dir = context.getCacheDir();
            deleteDir(dir);
            // The summary counts the external cache too, so it is cleared with the rest.
            deleteDir(context.getExternalCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Depth first: children go before their directory, and the first failing child stops the walk
     * with false. For a dir holding a.txt and sub/b.txt, b.txt goes before sub, and both go before
     * dir; null or a missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Sums only the two cache directories, which are the ones deleteCache removes.
     */
    private void initializeCache() {
        long size = 0;

        size += getDirSize(getContext().getCacheDir());
        size += getDirSize(getContext().getExternalCacheDir());
        findPreference(getString(R.string.cache_wipe_key)).setSummary("Remove all cached data. Cache size : " + readableFileSize(size));
    }

    /**
     * digitGroups is the whole number of 1024 powers in size: 500 gives 0 and "500 Bytes"; 1536
     * gives 1 and 1536/1024 = "1.5 kB". The pattern keeps at most one decimal, with grouping
     * commas.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0 Bytes";
        final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public long getDirSize(File dir) {
        long size = 0;
        // The external cache dir is null when shared storage is unavailable
        if (dir == null) return size;
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; that counts
        // as zero.
        if (files == null) return size;
        for (File file : files) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * The parent of the cache directory is the app's data directory; every entry but "lib" goes to
     * deleteFile.
     */
    public void clearApplicationData() {
        File cache = getActivity().getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteFile(new File(appDir, s));
                }
            }
        }
    }

    /**
     * Unlike deleteDir, this keeps going after a failure and returns false if any deletion failed.
     * A directory itself is not deleted, only the files beneath it, so emptied folders remain.
     * null counts as success.
     */
    public static boolean deleteFile(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            boolean success = true;
            for (int i = 0; i < children.length; i++) {
                success &= deleteFile(new File(dir, children[i]));
            }
            return success;
        } else if (dir != null) {
            return dir.delete();
        } else {
            return true;
        }
    }

    /**
     * Hands a plain-text message with the store link to an app that handles ACTION_SEND.
     */
    private void ShareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Watch movies free, no register require. Install on Play Store now" + " \n " + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


}
