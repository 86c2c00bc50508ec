/*
 * Walks the launcher flow and prints the visible text of the main screen. The splash is idled
 * until it starts the main activity. The main activity is built from that intent and given time to
 * load, and then print descends the view tree under R.id.content.
 */
package com.vallaren.watchhdmovies2023;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.dyddqaz.cvxdssh;
import com.vallaren.watchhdmovies2023.dyddqaz.dvwcgum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): runs the launcher under Robolectric against the stand-ins and prints
 * what the main screen shows once its data has loaded. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        dvwcgum splash = Robolectric.buildActivity(dvwcgum.class).setup().get();
        // Advancing the main looper clock by 2 s lets any work the splash posted with a delay of
        // up to 2 s run, including starting the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        cvxdssh main = Robolectric.buildActivity(cvxdssh.class, next).setup().get();
        RecyclerView last = main.findViewById(R.id.rv_western);
        // Once rv_western has an adapter, one more idle second lets the other posted work settle
        // before printing.
        Stub.waitFor(() -> last.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + main.getSupportActionBar().getTitle() + " ==");
        print(main.findViewById(R.id.content), "");
    }

    /**
     * Recurses depth first and skips a view that is not VISIBLE, together with all of its
     * children. It prints each TextView that has text, and every RecyclerView it passes adds four
     * spaces to the indent of its descendants.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView) {
            indent += "    ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
