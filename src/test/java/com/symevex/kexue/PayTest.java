/*
 * Checks the paid features reached from a course: the tip amounts, the course page's script
 * bridge, the share screen and WeChat payment. Screens are started with course(), which carries
 * course id 3 and its price, and results are read from toasts, private fields by reflection,
 * started intents and activity results. The payment test plays WeChat's side by calling the pay
 * answer screen directly, then checks that the course appears among the account's subscriptions.
 */
package com.symevex.kexue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.symevex.kexue.activity.ChongZhiQTActivity;
import com.symevex.kexue.activity.DaShangActivity;
import com.symevex.kexue.activity.FFActivity;
import com.symevex.kexue.activity.MyDingYueActivity;
import com.symevex.kexue.activity.ShareActivity;
import com.symevex.kexue.activity.VideoDetailActivity;
import com.symevex.kexue.server.KXServer;
import com.symevex.kexue.utils.ShareUtils;
import com.symevex.kexue.wxapi.Constants;
import com.symevex.kexue.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends KXTest {

    /**
     * Extras shared by the tip and pay screens: course 3 of module 1 at a price of 39.5.
     */
    private static Intent course(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("CELEID", "3").putExtra("MODULEID", "1").putExtra("CONTENTID", "3")
                .putExtra("PAYMONEY", "39.5");
    }

    @Test
    public void aTipTakesAListedOrAnOtherAmount() throws Exception {
        DaShangActivity tip = start(DaShangActivity.class, course(DaShangActivity.class));
        assertTrue(tip.findViewById(R.id.chongzhi_radio_29).isSelected());
        // The chosen amount is kept in a private field, read here by reflection; it starts at the
        // 29 option.
        Field amount = DaShangActivity.class.getDeclaredField("totle_fell");
        amount.setAccessible(true);
        assertEquals("29", amount.get(tip));
        click(tip, R.id.chongzhi_radio_59);
        assertTrue(tip.findViewById(R.id.chongzhi_radio_59).isSelected());
        assertFalse(tip.findViewById(R.id.chongzhi_radio_29).isSelected());

        // The other-amount button opens a screen that takes a typed amount.
        click(tip, R.id.chongzhi_radio_0);
        Activity other = startNext();
        assertEquals(ChongZhiQTActivity.class, other.getClass());
        click(other, R.id.je_but_qd);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        type(other, R.id.edit_je, "501");
        click(other, R.id.je_but_qd);
        // 500 is the highest amount it accepts.
        assertEquals("金额不能大于500", ShadowToast.getTextOfLatestToast());
        type(other, R.id.edit_je, "88");
        click(other, R.id.je_but_qd);
        assertTrue(other.isFinishing());
        assertTrue(tip.findViewById(R.id.chongzhi_radio_0).isSelected());
        assertFalse(tip.findViewById(R.id.chongzhi_radio_59).isSelected());
        // The accepted amount becomes the selected other-amount button, with its text set to the
        // amount.
        assertEquals("88元", ((Button) tip.findViewById(R.id.chongzhi_radio_0)).getText().toString());
    }

    @Test
    public void theCoursePageOpensTheTipPayAndShareScreens() throws Exception {
        String url = KXServer.BASE + "course/3";
        VideoDetailActivity page = start(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                        .putExtra("url", url).putExtra("title", "数据结构与算法"));
        WebView web = page.findViewById(R.id.webview);
        // The page loads exactly the URL it was given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Each link of the course page calls the page bridge.
        Object bridge = shadowOf(web).getJavascriptInterface("kexue");
        // setAccessible lets the call go through even when the bridge's class is not public.
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        String html;
        // Fetches the same page from the server to learn what each link passes to the bridge.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the quoted argument of each postMessage call in page order; the lazy match
        // stops at the first closing quote and bracket.
        Matcher link = Pattern.compile("postMessage\\('(.*?)'\\)").matcher(html);
        // The page's links are expected in this order: tip, pay, share.
        Class<?>[] opened = {DaShangActivity.class, FFActivity.class, ShareActivity.class};
        for (Class<?> screen : opened) {
            assertTrue(link.find());
            // The page HTML escapes the argument's double quotes; they are restored so the bridge
            // gets the text a browser would pass.
            postMessage.invoke(bridge, link.group(1).replace("&quot;", "\""));
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(screen.getName(), next.getComponent().getClassName());
            // The share screen is given the page URL; the tip and pay screens get content id 3.
            assertEquals(screen == ShareActivity.class ? url : "3",
                    screen == ShareActivity.class ? next.getStringExtra("url") : next.getStringExtra("CONTENTID"));
        }
    }

    @Test
    public void theShareScreenCopiesTheLinkAndBackReturnsIsSave() throws Exception {
        Activity page = start(VideoDetailActivity.class);
        ShareUtils.ShareAction((VideoDetailActivity) page, KXServer.BASE + "course/1", "Java 从入门到精通", "", "面向对象",
                "1", "1", "1", "", "王老师", "", 0, "", 1, 1, 0, 1);
        Activity share = startNext();
        click(share, R.id.share_copy);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the course link on the clipboard.
        assertEquals(KXServer.BASE + "course/1", clipboard.getText().toString());

        share.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(share.isFinishing());
        assertEquals(200, shadowOf(share).getResultCode());
        // Back ends the share screen with result 200 and isSave set to 1 in the result intent.
        assertEquals(1, shadowOf(share).getResultIntent().getIntExtra("isSave", 0));
    }

    @Test
    public void paidContentIsSubscribedOnceWeChatAnswersPaid() throws Exception {
        logIn("13800000000", "123456");
        installWeChat();
        // Cleared so the wait below only passes once this payment request has set a trade number.
        Constants.TRADE_NO = "";
        FFActivity pay = start(FFActivity.class, course(FFActivity.class));
        click(pay, R.id.bt_corfirm);
        waitFor(() -> !Constants.TRADE_NO.isEmpty());

        // WeChat is not on this machine: the test gives its answer.
        WXPayEntryActivity answer = start(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        // 0 is WeChat's success code.
        paid.errCode = 0;
        answer.onResp(paid);
        waitFor(answer::isFinishing);
        // A paid answer also closes the pay screen.
        assertTrue(pay.isFinishing());

        MyDingYueActivity mine = start(MyDingYueActivity.class);
        waitFor(() -> texts(mine.findViewById(R.id.recyclerview_list)).contains("数据结构与算法"));

        // On a new server the account has none: a pull leaves no row of the old list.
        server.stop();
        // The new server starts with fresh data, so the account is logged in again before the
        // refresh.
        server = KXServer.start();
        logIn("13800000000", "123456");
        pull(mine);
        waitFor(() -> mine.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
