/*
 * Drives the login screen through password login, WeChat sign-in and the picture-code check,
 * judging each attempt by the latest toast and by the activity result. A successful login finishes
 * the screen with result code 200 and leaves userid and uidtoken saved in KXApplication. Wrong
 * passwords are counted: the third one opens the picture-code screen, whose confirm event has the
 * login screen retry with the form's current phone and password.
 */
package com.symevex.kexue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.symevex.kexue.activity.LoginActivity;
import com.symevex.kexue.activity.MainActivity;
import com.symevex.kexue.activity.TpYZMActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BusEntity;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends KXTest {

    private LoginActivity loginScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Waits until the phone field is in the view tree before any text is typed.
        waitFor(() -> login.findViewById(R.id.edit_phone) != null);
        return login;
    }

    private void tryLogin(LoginActivity login, String phone, String password, String answer) throws Exception {
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, password);
        // Clears the toast first, so a repeated answer (the same text twice in a row) can only
        // match a toast from this attempt.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRightPasswordLogsInAndClosesWithResult200() throws Exception {
        LoginActivity login = loginScreen();
        tryLogin(login, "13800000000", "123456", "登录成功");
        assertTrue(login.isFinishing());
        assertEquals(200, shadowOf(login).getResultCode());
        // Both keys are empty until a login succeeds.
        assertFalse(KXApplication.getKeyString("userid").isEmpty());
        assertFalse(KXApplication.getKeyString("uidtoken").isEmpty());
    }

    @Test
    public void aWeChatSignInLogsInByItsUnionidAndTheMePageShowsTheAccount() throws Exception {
        start(MainActivity.class);
        installWeChat();
        // The sign-in data the WeChat button hands to the app; unionid and accessToken are the two
        // fields set here.
        UMShareAPI.signIn = new HashMap<>();
        UMShareAPI.signIn.put("unionid", "wx-union-1");
        UMShareAPI.signIn.put("accessToken", "wx-token");
        LoginActivity login = loginScreen();
        // A sign-in that brings no data is refused.
        EventBus.getDefault().post(new BusEntity(81));
        waitFor(() -> "微信登录失败".equals(ShadowToast.getTextOfLatestToast()));
        click(login, R.id.iv_wechat);
        // After the WeChat login the screen finishes and the home page is the next started
        // activity, which then shows the account's nickname.
        waitFor(login::isFinishing);
        Activity main = startNext();
        assertEquals(MainActivity.class, main.getClass());
        waitFor(() -> "微信用户".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));
    }

    @Test
    public void anUnknownPhoneShowsTheNotRegisteredAlert() throws Exception {
        LoginActivity login = loginScreen();
        tryLogin(login, "13900000000", "123456", "该手机号未注册");
        // The first fragment of the login screen holds the form; the alert is added to its child
        // fragment manager under the tag checked.
        Fragment loginFragment = login.fragments.get(0);
        assertNotNull(loginFragment.getChildFragmentManager().findFragmentByTag("loginAlertFragment"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aThirdWrongPasswordAsksForThePictureCode() throws Exception {
        LoginActivity login = loginScreen();
        tryLogin(login, "13800000000", "000000", "密码错误");
        tryLogin(login, "13800000000", "000001", "密码错误");
        // Failed attempts leave no user id saved.
        assertTrue(KXApplication.getKeyString("userid").isEmpty());
        // The third wrong password in a row gives a different toast and starts the picture-code
        // screen.
        tryLogin(login, "13800000000", "000002", "密码错误，请输入图片验证码");
        Activity code = startNext();
        assertEquals(TpYZMActivity.class, code.getClass());

        // Closed without a code, it opens again at the next login.
        code.finish();
        // Even the right password asks for the code again while none has been given.
        tryLogin(login, "13800000000", "123456", "请输入图片验证码");
        code = startNext();
        assertEquals(TpYZMActivity.class, code.getClass());

        // The picture-code screen checks the code against the one it drew.
        click(code, R.id.but_qr);
        // Confirming with an empty code field is refused.
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        type(code, R.id.edit_yzm, "????");
        click(code, R.id.but_qr);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The password is corrected on the login form before confirming, because the retry uses
        // what the form then holds.
        type(login, R.id.edit_pwd, "123456");
        // The drawn code is saved under KXApplication.TPYZM; typed in lower case it is still
        // accepted.
        type(code, R.id.edit_yzm, KXApplication.getKeyString(KXApplication.TPYZM).toLowerCase());
        click(code, R.id.but_qr);
        assertTrue(code.isFinishing());

        // Its event has the login screen try again with the code.
        waitFor(login::isFinishing);
        assertEquals(200, shadowOf(login).getResultCode());
    }
}
