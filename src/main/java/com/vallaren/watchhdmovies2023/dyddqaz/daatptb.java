/*
 * Sends a user's report about one title. onCreate shows the title's name and poster from the
 * extras and sets up the send button. Text that is empty after trimming gives a toast, and so does
 * a missing network. Otherwise ReportTask sends a GET whose URL carries the name, the id and the
 * text. The "msg" of the answer's first array element is then shown under the form and the text is
 * cleared. An empty or unparseable answer shows the nodata string instead and leaves the text in
 * place.
 */
package com.vallaren.watchhdmovies2023.dyddqaz;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.vallaren.watchhdmovies2023.R;
import com.vallaren.watchhdmovies2023.gsexxsw.AppConstants;
import com.vallaren.watchhdmovies2023.gsexxsw.NetworkUtils;
import com.vallaren.watchhdmovies2023.vallaren;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report on one title (extras Id, Name, Image): the text is sent to the backend, which answers
 * with a "msg" shown under the form.
 */
public class daatptb extends AppCompatActivity {

    /**
     * Read once in onCreate and reused for every send.
     */
    String Id, Name;
    EditText report;
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
        setTitle("Report");
        Id = getIntent().getStringExtra("Id");
        Name = getIntent().getStringExtra("Name");
        ((TextView) findViewById(R.id.title)).setText(Name);
        // Plain concatenation of getApiKey(4) and the Image extra.
        Picasso.with(this).load(vallaren.getInstance().getApiKey(4) + getIntent().getStringExtra("Image")).into((ImageView) findViewById(R.id.poster));
        report = findViewById(R.id.report_text);
        message = findViewById(R.id.message);
        Button send = findViewById(R.id.send);
        send.setOnClickListener(v -> {
            // Trimmed first, so "   " counts as empty and the trimmed text is what gets sent.
            String text = report.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, getString(R.string.report_empty), Toast.LENGTH_SHORT).show();
            } else if (NetworkUtils.isNetworkAvailable(this)) {
                // Name and text are passed through Uri.encode, for example "a b" becomes "a%20b".
                // Id is appended as it is. Each tap starts a new task, so repeated taps send
                // repeated reports.
                new ReportTask().execute(vallaren.getInstance().getApiKey(1) + "kod=" + vallaren.getInstance().getApiKey(2)
                        + AppConstants.report + Uri.encode(Name) + "&id=" + Id + "&report=" + Uri.encode(text));
            } else {
                Toast.makeText(this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class ReportTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String output) {
            // This default stays when the body is empty or parsing fails.
            String msg = getString(R.string.nodata);
            if (output.length() != 0) {
                try {
                    // Any missing step in this chain throws JSONException, including an empty
                    // array at index 0, and leaves msg at the default.
                    msg = new JSONObject(output).getJSONArray(AppConstants.arrayname).getJSONObject(0).getString(AppConstants.MSG);
                    // Cleared only after msg is read, so a failed send keeps the text for another
                    // try.
                    report.setText("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            message.setText(msg);
        }
    }
}
