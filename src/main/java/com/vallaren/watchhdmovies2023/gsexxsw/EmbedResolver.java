/*
 * Each find call starts a new thread that opens the URL. Reading the response code makes the
 * connection run, so getURL then gives the address after any redirect that was followed. That
 * address and the Set-Cookie header are stored together; a failure is only printed.
 */
package com.vallaren.watchhdmovies2023.gsexxsw;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resolves an embed page, in the background, to the address it finally serves and its cookie.
 */
public class EmbedResolver {

    /**
     * volatile, because it is written on the worker thread and may be read from other threads.
     */
    private volatile ResolvedVideo found;

    public EmbedResolver(Context context) {
    }

    public void find(final String url) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.getResponseCode();
                found = new ResolvedVideo(connection.getURL().toString(), connection.getHeaderField("Set-Cookie"));
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
