package com.symevex.kexue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symevex.kexue.activity.LoginActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.server.KXServer;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the server stand-in for each test, and drives the app's main thread while a request is
 * answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KXTest {
    protected KXServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = KXServer.start();
    }

    @After
    public void stopServer() throws Exception {
        destroy(false);
        server.stop();
        KXApplication.loading = null;
        UMShareAPI.signIn = null;
        // Screens of earlier tests that were never closed stay subscribed to the one EventBus.
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
            Field field = EventBus.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(EventBus.getDefault())).clear();
        }
    }

    /**
     * The user logs in on the login screen, which closes.
     */
    protected void logIn(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        waitFor(() -> login.findViewById(R.id.edit_phone) != null);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, password);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
    }

    /**
     * WeChat is on the device, as its package tells.
     */
    protected static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The user taps the view, a moment after the last tap: xUtils drops a tap that comes within 300 ms
     * of the one before.
     */
    protected static void click(Activity screen, int id) throws InterruptedException {
        Thread.sleep(300);
        View view = screen.findViewById(id);
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }

    /**
     * The user pulls the list down from its top.
     */
    protected static void pull(Activity screen) {
        View view = screen.findViewById(R.id.recyclerview_list);
        view.scrollBy(0, -100000);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, view.getHeight(), 0));
    }

    protected void resume(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    /**
     * Destroys the screens that are still there, or only those that have finished.
     */
    private void destroy(boolean finishedOnly) {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed() && (!finishedOnly || controller.get().isFinishing())) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * Starts the screen once the finished ones are destroyed, as the system has done by then: a
     * finished login screen no longer answers EventBus events.
     */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        destroy(true);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Starts the app as the device's launcher does: the launcher activity of the manifest.
     */
    protected Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return startIntent(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Runs the main thread, its clock going on, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * The activity that the app started last, started for real.
     */
    protected Activity startNext() {
        return startIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Activity startIntent(Intent intent) {
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Every text that the screen shows, in order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
