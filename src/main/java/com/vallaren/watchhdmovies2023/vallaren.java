package com.vallaren.watchhdmovies2023;

import android.app.Application;

/**
 * The application. Its keys are settings kept in res/values/settings.xml: the backend's address,
 * the kod it asks for, the image prefix and the detail parameter.
 */
public class vallaren extends Application {

    /**
     * Compared with "ada" by the detail screens; empty, so they show the movie itself.
     */
    public static String StatusAktif = "";
    private static vallaren instance;

    public static vallaren getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 1: API base, 2: the kod key, 4: image prefix, 7: the detail parameter with its "=".
     */
    public String getApiKey(int which) {
        switch (which) {
            case 1:
                return getString(R.string.api_base);
            case 2:
                return getString(R.string.api_kod);
            case 4:
                return getString(R.string.image_base);
            case 7:
                return getString(R.string.detail_param);
            default:
                return "";
        }
    }
}
