package com.vallaren.watchhdmovies2023.pjdsdxa;

/**
 * One trailer of a movie: its name and its video key.
 */
public class TrailerItem {

    private String name;

    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
