package com.vallaren.watchhdmovies2023.pjdsdxa;

/**
 * One saved subtitle: its row id, its name and its address.
 */
public class SubtitleItem {

    private int id;

    private String subTitle;

    private String subUrl;

    public void setId(int id) {
        this.id = id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }
}
