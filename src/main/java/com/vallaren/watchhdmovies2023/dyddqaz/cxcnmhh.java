package com.vallaren.watchhdmovies2023.dyddqaz;

import android.net.Uri;

import com.vallaren.watchhdmovies2023.gsexxsw.AppConstants;

/**
 * Titles with one actor (extra "get_movie_from_actor"), in a grid titled by the actor's name.
 */
public class cxcnmhh extends cjmvtzh {

    @Override
    protected String titleExtra() {
        return "get_movie_from_actor";
    }

    @Override
    protected String query() {
        return AppConstants.movieactor + Uri.encode(getIntent().getStringExtra(titleExtra()));
    }
}
