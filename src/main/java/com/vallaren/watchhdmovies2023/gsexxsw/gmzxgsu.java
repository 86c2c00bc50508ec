package com.vallaren.watchhdmovies2023.gsexxsw;

import android.content.Context;

/**
 * Connection check for one context.
 */
public class gmzxgsu {

    private final Context context;

    public gmzxgsu(Context context) {
        this.context = context;
    }

    public boolean isInternetOn() {
        return fkfxejt.isNetworkAvailable(context);
    }
}
