/*
 * Checks the app's start: the splash screen, its ad, deep links and the home page's tabs. Each
 * test starts the launcher or a screen, then reads the activities the app started from the
 * application shadow's queue of started intents. The splash hands over after a delay, so tests
 * idle the main looper or wait until the next activity has been started.
 */
package com.symevex.kexue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.support.v4.view.ViewPager;

import com.symevex.kexue.activity.MainActivity;
import com.symevex.kexue.activity.StartActivity;
import com.symevex.kexue.activity.VideoDetailActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.server.KXServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class StartTest extends KXTest {

    @Test
    public void theLauncherShowsTheSplashThenTheHomePage() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KXApplication);
        // A splash left with back before its 2 s opens nothing.
        ActivityController<StartActivity> left = Robolectric.buildActivity(StartActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Runs the main looper well past the splash delay, so any pending hand-over would have
        // started by now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(StartActivity.class, launch().getClass());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = startNext();
        assertEquals(MainActivity.class, main.getClass());
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Android 实战开发"));
    }

    /**
     * The activities that the app started, the newest first.
     */
    private static List<Intent> startedIntents() {
        // Each call to getNextStartedActivity removes the intent it returns, so this empties the
        // queue and a later call only sees what was started since.
        List<Intent> intents = new ArrayList<>();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            intents.add(next);
        }
        return intents;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tappingTheSplashAdOpensItsCourseAboveTheHomePage() throws Exception {
        Activity splash = launch();
        waitFor(() -> splash.findViewById(R.id.rl_ad).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_tiaoguo).getVisibility());
        click(splash, R.id.iv_advertise);
        List<Intent> started = startedIntents();
        // The ad's course screen is the newest start, above the home page started before it.
        assertEquals(VideoDetailActivity.class.getName(), screen(started.get(0)));
        assertEquals(MainActivity.class.getName(), screen(started.get(1)));
        assertEquals(KXServer.BASE + "course/1", started.get(0).getStringExtra("url"));
        assertEquals("新课上线：Java 从入门到精通", started.get(0).getStringExtra("title"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdTheSplashGoesStraightToTheHomePage() throws Exception {
        // With no splash data from the server there is no ad to show.
        server.splash = null;
        Activity splash = launch();
        waitFor(splash::isFinishing);
        assertEquals(View.GONE, splash.findViewById(R.id.rl_ad).getVisibility());
        List<Intent> started = startedIntents();
        // Only the home page is started.
        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), screen(started.get(0)));
    }

    @Test
    public void aCourseLinkOpensTheCoursePage() throws Exception {
        String url = KXServer.BASE + "course/2";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kexue://open/mLinkShiPin?url=" + Uri.encode(url)));
        // The manifest routes the link to the splash screen, which hands it to the deep-link
        // router; the last path segment picks the callback.
        assertEquals(StartActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        start(StartActivity.class, link);
        List<Intent> started = new ArrayList<>();
        // Each poll drains the queue, so intents are kept across polls until the course screen
        // shows up with the encoded URL restored.
        waitFor(() -> {
            started.addAll(startedIntents());
            for (Intent intent : started) {
                if (screen(intent).equals(VideoDetailActivity.class.getName())) {
                    return url.equals(intent.getStringExtra("url"));
                }
            }
            return false;
        });
    }

    @Test
    public void theTabsSwitchPagesAndBackReturnsHome() throws Exception {
        MainActivity main = start(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.home_view_pager);
        click(main, R.id.rl_me);
        // The me tab is page 1 of the pager.
        assertEquals(1, pages.getCurrentItem());
        // Back on a page other than home is handled by returning false: the pager goes back to
        // page 0 and the activity stays open.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, pages.getCurrentItem());
        assertFalse(main.isFinishing());
    }
}
