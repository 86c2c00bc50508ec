package com.vallaren.watchhdmovies2023.dyddqaz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.vallaren.watchhdmovies2023.R;

/**
 * Splash screen, the launcher. It opens the main screen after a short pause.
 */
public class dvwcgum extends AppCompatActivity {

    /**
     * Compared with "ada" by the detail screens; empty, so they show the movie itself.
     */
    public static String img_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, cvxdssh.class));
            finish();
        }, 1500);
    }
}
