/*
 * One playback server entry: an int id plus URL, title and tipe strings, with a plain getter and
 * setter for each field.
 */
package com.vallaren.watchhdmovies2023.pjdsdxa;

public class ServerItem {

    private int id;

    private String ServerUrl;

    private String ServerTitle;

    private String ServerTipe;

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
}
