package com.vallaren.watchhdmovies2023.gsexxsw;

/**
 * A video address that an embed page resolved to, with the cookie that the page set.
 */
public class ResolvedVideo {

    private final String url;
    private final String cookie;

    public ResolvedVideo(String url, String cookie) {
        this.url = url;
        this.cookie = cookie;
    }

    public String getUrl() {
        return url;
    }

    public String getCookie() {
        return cookie;
    }
}
