package com.symevex.kexue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric hosts the app, which runs against the server
 * stand-in from its launcher through the splash to the home page, and each screen's text is
 * printed. The normal test run leaves it out.
 */
public class Launch extends KXTest {

    @Test
    public void run() throws Exception {
        print(launch());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = startNext();
        RecyclerView home = main.findViewById(R.id.recyclerview_list);
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        print(main);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
