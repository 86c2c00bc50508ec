/*
 * One title in the catalogue: an int id plus strings for the stream URL, trailer, subtitle,
 * download, rate, year, category id and name, quality, name, image, description, actors and
 * Imdb_ID. It implements Serializable so a list of items can go into a Bundle, as
 * HorizontalListFragment.newInstance does. HomeFragment sets only the id, name, image, rate and
 * quality, so the other fields stay null for those items. Some accessor names differ from their
 * fields, such as getChannelRate for Rate and getChannelYear for Year.
 */
package com.vallaren.watchhdmovies2023.pjdsdxa;

import java.io.Serializable;

/**
 * Every field is an int or a String, both serializable, so the whole object can be written into a
 * Bundle.
 */
public class ChannelItem implements Serializable {

    private int id;

    private String ChannelUrl;

    private String ChannelTrailer;

    private String ChannelSubtitle;

    private String Download;

    private String Rate;

    private String Year;

    /**
     * CategoryId is a String here but an int in CategoryItem, so matching the two needs a
     * conversion.
     */
    private String CategoryId;

    private String CategoryName;

    private String ChannelQuality;

    private String ChannelName;

    private String Image;

    private String Description;

    private String Actors;

    private String Imdb_ID;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelUrl() {
        return ChannelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        ChannelUrl = channelUrl;
    }

    public String getChannelTrailer() {
        return ChannelTrailer;
    }

    public void setChannelTrailer(String channelTrailer) {
        ChannelTrailer = channelTrailer;
    }

    public String getChannelSubtitle() {
        return ChannelSubtitle;
    }

    public void setChannelSubtitle(String channelSubtitle) {
        ChannelSubtitle = channelSubtitle;
    }

    public String getDownload() {
        return Download;
    }

    public void setDownload(String download) {
        Download = download;
    }

    /**
     * The rate stays as the raw text from the JSON "rate" field and is never parsed into a number.
     */
    public String getChannelRate() {
        return Rate;
    }

    public void setChannelRate(String channelRate) {
        Rate = channelRate;
    }

    public String getChannelYear() {
        return Year;
    }

    public void setChannelYear(String channelYear) {
        Year = channelYear;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }

    public String getChannelQuality() {
        return ChannelQuality;
    }

    public void setChannelQuality(String channelQuality) {
        this.ChannelQuality = channelQuality;
    }



    /**
     * The image is stored as the string from "channel_thumbnail" and is not checked or resolved
     * here.
     */
    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        this.ChannelName = channelName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getActors() {
        return Actors;
    }

    public void setActors(String Actors) {
        this.Actors = Actors;
    }

    public String getImdb_ID() {
        return Imdb_ID;
    }

    public void setImdb_ID(String ImdbID) {
        this.Imdb_ID = ImdbID;
    }

}
