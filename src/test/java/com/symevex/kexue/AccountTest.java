/*
 * Robolectric tests of the account screens against KXTest's server: registering a new phone with
 * its SMS code, resetting a forgotten password, the Me page before and after login and logout, and
 * editing the nickname. Each test drives screens with the base class's type, click and waitFor,
 * follows started activities with startNext, and ends by checking what the app stored or shows.
 */
package com.symevex.kexue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.symevex.kexue.activity.EditPassActivity;
import com.symevex.kexue.activity.ForgetPwdActivity;
import com.symevex.kexue.activity.LoginActivity;
import com.symevex.kexue.activity.MainActivity;
import com.symevex.kexue.activity.PersonalActivity;
import com.symevex.kexue.activity.SettingsActivity;
import com.symevex.kexue.activity.UpdateNickNameActivity;
import com.symevex.kexue.activity.XieyiActivity;
import com.symevex.kexue.base.KXApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class AccountTest extends KXTest {

    /**
     * Reads a view's text by id; a view that is not a TextView fails with a cast exception.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewPhoneRegistersWithItsSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.radio_regist);
        // The register fields are looked up only after the tab switch has put them in the layout.
        waitFor(() -> login.findViewById(R.id.my_username) != null);
        click(login, R.id.register_ystk);
        Activity terms = startNext();
        assertEquals(XieyiActivity.class, terms.getClass());
        assertEquals("隐私条款", text(terms, R.id.tv_title));

        type(login, R.id.my_username, "13700000000");
        click(login, R.id.my_wd_password);
        // The server records each requested code by phone number, which is how the test learns the
        // code to type.
        waitFor(() -> server.smsCodes.containsKey("13700000000"));
        // The label gaining 获取验证码( shows the countdown has started.
        waitFor(() -> text(login, R.id.my_wd_password).startsWith("获取验证码("));
        type(login, R.id.my_password, "abcdef");
        type(login, R.id.my_yzm, server.smsCodes.get("13700000000"));
        click(login, R.id.login_login);
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success puts the screen back on the login tab, ready for logIn.
        waitFor(() -> ((RadioButton) login.findViewById(R.id.radio_login)).isChecked());

        logIn("13700000000", "abcdef");
        // A non-empty userid key shows the login was stored.
        assertFalse(KXApplication.getKeyString("userid").isEmpty());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.my_username, "13800000000");
        click(forget, R.id.my_wd_password);
        waitFor(() -> server.smsCodes.containsKey("13800000000"));
        waitFor(() -> text(forget, R.id.my_wd_password).startsWith("获取验证码("));
        // Once the countdown is over, a code typed in leaves 获取验证码 on.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        // On this screen my_password is the field that takes the SMS code.
        type(forget, R.id.my_password, server.smsCodes.get("13800000000"));
        assertTrue(forget.findViewById(R.id.my_wd_password).isEnabled());
        click(forget, R.id.login_login);
        waitFor(forget::isFinishing);
        Activity edit = startNext();
        assertEquals(EditPassActivity.class, edit.getClass());
        type(edit, R.id.my_username, "abcdef");
        type(edit, R.id.my_password, "ABCDEF");
        // The two passwords differ only by case, and the submit button must stay disabled.
        assertFalse(edit.findViewById(R.id.login_login).isEnabled());
        type(edit, R.id.my_username, "654321");
        type(edit, R.id.my_password, "654321");
        click(edit, R.id.login_login);
        waitFor(edit::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password shows the server took it.
        logIn("13800000000", "654321");
        assertFalse(KXApplication.getKeyString("userid").isEmpty());
    }

    @Test
    public void theMePageShowsTheNameAfterLoginAndAskForLoginAfterLogout() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Before any login the name slot asks the user to log in.
        assertEquals("点击登录", text(main, R.id.tv_nickname));
        logIn("13800000000", "123456");
        waitFor(() -> text(main, R.id.tv_nickname).equals("小可"));

        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.rl_about_us);
        assertEquals("当前版本号 1.0", text(startNext(), R.id.tv_versionname));
        click(settings, R.id.tv_logout);
        // Logout finishes settings at once, checked without waitFor, and starts LoginActivity.
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Resuming makes the Me page read the login state again.
        resume(main);
        assertEquals("点击登录", text(main, R.id.tv_nickname));
    }

    @Test
    public void thePersonalPageEditsTheNickname() throws Exception {
        logIn("13800000000", "123456");
        PersonalActivity personal = start(PersonalActivity.class);
        waitFor(() -> text(personal, R.id.tv_nickname).equals("小可"));
        click(personal, R.id.rl_nickname);
        // peek leaves the intent queued, so startNext below still starts it.
        Intent next = shadowOf(personal).peekNextStartedActivity();
        assertEquals("小可", next.getStringExtra("nickname"));
        Activity nickname = startNext();
        assertEquals(UpdateNickNameActivity.class, nickname.getClass());
        assertEquals("小可", text(nickname, R.id.user_nc_jj_edit));
        type(nickname, R.id.user_nc_jj_edit, "可可");
        click(nickname, R.id.tv_save);
        waitFor(nickname::isFinishing);
        // The new name is saved under KXApplication.USERNAME once the edit screen closes.
        assertEquals("可可", KXApplication.getKeyString(KXApplication.USERNAME));

        resume(personal);
        // Resuming the personal page shows the stored name.
        waitFor(() -> text(personal, R.id.tv_nickname).equals("可可"));
    }
}
