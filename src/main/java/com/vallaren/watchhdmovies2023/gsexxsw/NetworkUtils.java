/*
 * Provides static helpers for checking connectivity and for running a GET that returns the body as
 * text. getJSONString never returns null: a failure or a non-200 reply becomes "", which callers
 * test with length or isEmpty.
 */
package com.vallaren.watchhdmovies2023.gsexxsw;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network helpers shared by every screen.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The body of a GET on url, or "" when the request fails or the server refuses it.
     */
    public static String getJSONString(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each phase is limited to 15000 ms. A timeout raises IOException, and the method then
            // returns "".
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Only 200 counts as success, so for example 204 or an unfollowed 301 returns "".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for non-200 replies and the
                // IOException branch.
                connection.disconnect();
            }
        }
    }
}
