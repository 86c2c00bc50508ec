/*
 * Drives the settings, terms, privacy and report screens under Robolectric against the
 * stubs/server.py backend that Stub.serve starts before each test. Each test builds an activity,
 * acts through views or preferences, and calls Stub.waitFor to idle the main looper until the
 * server's answer shows. It then checks text, toasts, started intents or the reports file the
 * server writes.
 */
package com.vallaren.watchhdmovies2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.vallaren.watchhdmovies2023.dyddqaz.TermsOfServiceActivity;
import com.vallaren.watchhdmovies2023.dyddqaz.cvxdssh;
import com.vallaren.watchhdmovies2023.dyddqaz.czabhta;
import com.vallaren.watchhdmovies2023.dyddqaz.daatptb;
import com.vallaren.watchhdmovies2023.mdbqzma.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void serve() throws Exception {
        Stub.serve();
    }

    @Test
    public void settingsShowCacheSizeAndWipeIt() throws Exception {
        // The 2048-byte file is what makes the summary read 2 kB (2048 / 1024), so it is written
        // before the settings screen is opened and first read.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        cvxdssh activity = Robolectric.buildActivity(cvxdssh.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The wait keeps the cast on the next line from meeting whatever fragment held
        // R.id.content before settings replaced it.
        Stub.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SettingsFragment);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("Remove all cached data. Cache size : 2 kB", settings.findPreference("cache_wipe_key").getSummary().toString());
        assertEquals("2.0-PRODUCTION", settings.findPreference("version_name").getSummary().toString());

        // Nothing waits between this click and the asserts below, so the delete, the summary
        // refresh to 0 Bytes and the toast must all happen within the click.
        settings.findPreference("cache_wipe_key").performClick();
        assertFalse(cached.exists());
        assertEquals("Remove all cached data. Cache size : 0 Bytes", settings.findPreference("cache_wipe_key").getSummary().toString());
        assertEquals("All cached data deleted", ShadowToast.getTextOfLatestToast());

        settings.findPreference("term_of_service").performClick();
        // getNextStartedActivity removes the intent it returns, so the privacy check below sees
        // only the intent from its own click.
        assertEquals(TermsOfServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settings.findPreference("privacy_policy").performClick();
        assertEquals(czabhta.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyShowTheirServedText() throws Exception {
        TermsOfServiceActivity terms = Robolectric.buildActivity(TermsOfServiceActivity.class).setup().get();
        WebView termsView = terms.findViewById(R.id.webView);
        // The terms text comes from the server, so this waits until the WebView has had
        // loadDataWithBaseURL called; the shadow keeps that call's data.
        Stub.waitFor(() -> shadowOf(termsView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(termsView).getLastLoadDataWithBaseURL().data.contains("<p>Terms: titles are for personal viewing only.</p>"));
        assertEquals("Term of Service", terms.getSupportActionBar().getTitle());

        czabhta privacy = Robolectric.buildActivity(czabhta.class).setup().get();
        WebView privacyView = privacy.findViewById(R.id.webView);
        Stub.waitFor(() -> shadowOf(privacyView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(privacyView).getLastLoadDataWithBaseURL().data.contains("<p>Privacy: the app keeps your favourites on this device only.</p>"));
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle());
    }

    @Test
    public void reportRefusesEmptyTextAndSendsTheRest() throws Exception {
        // Deleting the reports file makes the whole-file read at the end see only what this test
        // sends.
        Stub.REPORTS.delete();
        // The Name extra becomes the shown title, and Id and Name reappear in the stored report.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), daatptb.class)
                .putExtra("Id", "6").putExtra("Name", "Orbit Nine").putExtra("Image", "poster6.png");
        daatptb report = Robolectric.buildActivity(daatptb.class, intent).setup().get();
        assertEquals("Orbit Nine", ((TextView) report.findViewById(R.id.title)).getText().toString());

        // This first click comes while report_text is still empty, so only the warning toast is
        // expected.
        report.findViewById(R.id.send).performClick();
        assertEquals("Write what is wrong first", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.report_text)).setText("Sound is out of sync");
        report.findViewById(R.id.send).performClick();
        TextView message = report.findViewById(R.id.message);
        // The message view stays empty until the server answers, so non-empty text is the signal
        // to stop waiting.
        Stub.waitFor(() -> message.getText().length() > 0);
        assertEquals("Thank you, your report on Orbit Nine was received.", message.getText().toString());
        // trim drops surrounding whitespace, such as a line ending, before the exact JSON compare.
        assertEquals("{\"id\": \"6\", \"name\": \"Orbit Nine\", \"report\": \"Sound is out of sync\"}",
                new String(Files.readAllBytes(Stub.REPORTS.toPath()), StandardCharsets.UTF_8).trim());
    }
}
