/*
 * Holds shared string constants for the movie API: names of JSON fields read from its answers and
 * "&"-prefixed query fragments appended to request URLs, plus one mutable counter. Nothing here is
 * computed; other classes read these values directly, as the terms page does with setupapp,
 * arrayname and dmca.
 */
package com.vallaren.watchhdmovies2023.gsexxsw;

import java.io.Serializable;

public class AppConstants implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The only non-final field: a static value shared by every user of the class, starting at 0.
     */
    public static int AD_COUNT;

    //update app
    public static final String MSG = "msg";
    public static final String HOMEAPP_ARRAY = "app";
    public static final String UPDATE_ARRAY = "list_update";
    public static final String UPDATE_PIC = "update_gambar";
    public static final String UPDATE_LINK = "update_link";
    //setup start
    public static final String arrayname = "whdm23v2";
    public static final String HOMECATEGORY_ARRAY = "categorylist";
    public static final String movie_img = "channel_thumbnail";
    public static final String movie_url = "channel_url";
    public static final String movie_trailer = "channel_trailer";
    public static final String rate_movie = "rate";
    public static final String movie_title = "channel_title";
    public static final String movie_id = "id";
    public static final String count_show = "count_show";

    //list home data api
    public static final String search = "&search=";
    public static final String detail = "&channel_id=";
    public static final String  movieactor= "&get_movie_from_actor=";
    public static final String  report= "&name=";

    //title
    public static final String movie_des = "channel_desc";
    public static final String movie_download = "download";
    public static final String movie_quality = "channel_quality";
    public static final String year_movie = "year";
    public static final String movie_actor = "actor";
    public static final String sub_movie = "channel_subtitle";

    public static final String discover = "&home";
    //Category
    public static final String CID_CHANNEL = "cat_id";
    public static final String genreid = "cid";
    public static final String genrename = "category_name";

    //setup start
    public static final String latest = "&latest";
    public static final String featured = "&featured";
    /**
     * Query fragment for the app-details request, whose answer carries the privacy and description
     * fields below.
     */
    public static final String setupapp = "&app_details";
    public static final String privacy = "app_privacy_policy";
    /**
     * Field holding the HTML shown on the terms page.
     */
    public static final String dmca = "app_description";
    public static final String genreimg = "category_image";
    /**
     * A complete URL rather than a field name or query fragment.
     */
    public static final String configip = "http://www.ip-api.com/json";
    public static final String Link = "link";
    public static final String Message = "message";

}
