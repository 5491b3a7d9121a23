package com.symevex.kexue;

import android.app.Activity;

import com.symevex.kexue.activity.MainActivity;
import com.symevex.kexue.activity.StartActivity;
import com.symevex.kexue.base.KXApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends KXTest {

    @Test
    public void theLauncherShowsTheSplashThenTheHomePage() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KXApplication);
        assertEquals(StartActivity.class, launch().getClass());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = startNext();
        assertEquals(MainActivity.class, main.getClass());
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Android 实战开发"));
    }
}
