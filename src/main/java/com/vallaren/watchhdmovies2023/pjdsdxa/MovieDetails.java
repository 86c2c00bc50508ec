/*
 * Holds the details of one movie and one of its servers: an int id, the server URL, title, tipe
 * and size, plus TitleMovies, IdMovies, Furl, Imagebg, ImdbRating, Rated, Year and Cookie. It
 * extends RecyclerView.ItemDecoration but overrides none of its methods, so it keeps that class's
 * default offset and draw behaviour. The four server fields repeat those of ServerItem and add
 * ServerSize.
 */
package com.vallaren.watchhdmovies2023.pjdsdxa;

import androidx.recyclerview.widget.RecyclerView;

public class MovieDetails extends RecyclerView.ItemDecoration {

    private int id;

    private String ServerUrl;

    private String ServerTitle;

    private String ServerTipe;

    private String ServerSize;

    private String TitleMovies;

    /**
     * IdMovies is a String, separate from the int id above.
     */
    private  String IdMovies;

    private String Furl;

    private String Imagebg;

    private String ImdbRating;

    private String Rated;

    private String Year;

    private String Cookie;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getServerUrl() {
        return ServerUrl;
    }

    public void setServerUrl(String serverUrl) {
        ServerUrl = serverUrl;
    }

    public String getServerTitle() {
        return ServerTitle;
    }

    public void setServerTitle(String serverTitle) {
        ServerTitle = serverTitle;
    }



    public String getServerTipe() {
        return ServerTipe;
    }

    public void setServerTipe(String serverTipe) {
        ServerTipe = serverTipe;
    }


    public String getServerSize() {
        return ServerSize;
    }

    public void setServerSize(String serverSize) {
        ServerSize = serverSize;
    }



    public String getTitleMovies() {
        return TitleMovies;
    }

    public void setTitleMovies(String TitleMovies) {
        this.TitleMovies = TitleMovies;
    }


    public void setIdMovies(String  IdMovies) {
        this.IdMovies =  IdMovies;
    }

    public String getIdMovies() { return IdMovies; }


    public void setFurl(String Furl) {
        this.Furl = Furl;
    }

    public String getFurl() { return Furl; }


    public void setImagebg(String Imagebg) {
        this.Imagebg = Imagebg;
    }

    public String getImagebg() { return Imagebg; }



    /**
     * ImdbRating, Rated and Year are all stored as plain strings and are never parsed.
     */
    public void setImdbRating(String ImdbRating) {
        this.ImdbRating = ImdbRating;
    }

    public String getImdbRating() { return ImdbRating; }


    public void setRated(String Rated) {
        this.Rated = Rated;
    }

    public String getRated() { return Rated; }


    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year =Year;
    }


    public String getCookie() {
        return Cookie;
    }

    public void setCookie(String Cookie) {
        this.Cookie = Cookie;
    }
}
