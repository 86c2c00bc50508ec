/*
 * Keeps a context so that callers can check connectivity later; isInternetOn passes that context
 * to NetworkUtils.isNetworkAvailable.
 */
package com.vallaren.watchhdmovies2023.gsexxsw;

import android.content.Context;

/**
 * Connection check for one context.
 */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isInternetOn() {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
