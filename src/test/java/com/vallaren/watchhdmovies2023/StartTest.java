/*
 * Checks that the splash activity hands over to the main activity and that the home rows fill from
 * the data Stub.serve supplies. The splash is idled for 2 s, and its started intent is asserted
 * and then reused to build the main screen.
 */
package com.vallaren.watchhdmovies2023;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaren.watchhdmovies2023.dyddqaz.cvxdssh;
import com.vallaren.watchhdmovies2023.dyddqaz.dvwcgum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void serve() throws Exception {
        Stub.serve();
    }

    @Test
    public void launcherOpensMainScreenWithHomeRowsFilled() throws Exception {
        dvwcgum splash = Robolectric.buildActivity(dvwcgum.class).setup().get();
        // The 2 s idle lets the splash's delayed start of the next activity run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(cvxdssh.class.getName(), next.getComponent().getClassName());

        cvxdssh main = Robolectric.buildActivity(cvxdssh.class, next).setup().get();
        RecyclerView action = main.findViewById(R.id.rv_action);
        Stub.waitFor(() -> action.getAdapter() != null);
        // The counts 2 and 1 must match the number of items in each row of the served
        // stubs/data.json.
        assertEquals(2, action.getAdapter().getItemCount());
        // rv_mystery gets no wait of its own, so this assumes it is filled by the time rv_action
        // has an adapter.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_mystery)).getAdapter().getItemCount());
    }
}
