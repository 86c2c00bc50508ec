/*
 * Shows the app's terms-of-service text in a WebView, fetched from a remote JSON answer each time
 * the screen opens. onCreate builds the request URL and, only when NetworkUtils reports a
 * connection, starts DmcaTask, which downloads on a background thread and hands the string back to
 * the UI thread. onPostExecute parses it into dmcaHtml, and dmcaResult wraps that in a styled
 * page. The field read and the toolbar title come from htmlKey and pageTitle, which a subclass can
 * override.
 */
package com.vallaren.watchhdmovies2023.dyddqaz;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.gsexxsw.AppConstants;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.vallaren;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TermsOfServiceActivity extends AppCompatActivity {

    WebView webView;
    ImageView imgChannel2;
    ProgressBar mProgressBar;
    /**
     * Filled only by onPostExecute and read by dmcaResult; it stays null until a parsed answer
     * holds the field.
     */
    String dmcaHtml;


    /**
     * Runs once per onCreate with one URL argument; onPreExecute and onPostExecute run on the UI
     * thread, so they may touch the views directly.
     */
    private class DmcaTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {

            // Only the first argument is used; onPostExecute treats a null and an empty result
            // alike.
            return NetworkUtils.getJSONString(strings[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (json != null && json.length() != 0) {

                try {
                    JSONObject mObject = new JSONObject(json);
                    JSONArray dmcaArray = mObject.getJSONArray(AppConstants.arrayname);
                    // Each element overwrites dmcaHtml, so with several elements the last one's
                    // field is shown, and an empty array leaves it null.
                    for (int i = 0; i < dmcaArray.length(); i++) {
                        JSONObject mainObj = dmcaArray.getJSONObject(i);
                        dmcaHtml = mainObj.getString(htmlKey());
                    }

                } catch (JSONException e) {
                    // A parse error stops the loop and leaves dmcaHtml as last set, so a failure
                    // at the first element ends in the "No Data" toast.
                    e.printStackTrace();
                }
                // An answer that held no page text is reported like an empty one, not shown as
                // "null".
                if (dmcaHtml != null) {
                    dmcaResult();
                } else {
                    showToast("No Data");
                }
            } else {
                showToast("No Data");
            }
        }
    }

    private void dmcaResult() {
        String mimeType = "text/html;charset=UTF-8";
        String encoding = "utf-8";
        String text = "<html><head>"
                + "<style type=\"text/css\">@font-face {font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #000;text-align:justify}</style>"
                + "</head><body bgcolor=\"#fff\">"
                + dmcaHtml
                + "</body></html>";
        // The fetched fragment goes into the body unescaped, so its own tags render as HTML.
        webView.loadDataWithBaseURL(null, text, mimeType, encoding, null);
    }

    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(pageTitle());
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.webView);
        mProgressBar = findViewById(R.id.progressBar);
        // Without a connection no request is made and no message is shown.
        if (NetworkUtils.isNetworkAvailable(TermsOfServiceActivity.this)) {
            new DmcaTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2) + AppConstants.setupapp);
        }
    }


    /**
     * The field of the "&app_details" answer that this page shows.
     */
    protected String htmlKey() {
        return AppConstants.dmca;
    }

    protected String pageTitle() {
        return "Term of Service";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow, enabled in onCreate, acts like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
