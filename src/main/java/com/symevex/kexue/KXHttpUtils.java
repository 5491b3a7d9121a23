/*
 * Sends each server call as an xUtils form POST: a public method names an endpoint path and its
 * field pairs, postUser appends the stored user id and token, and post builds the URL and body and
 * starts the request. The call returns at once, and the answer reaches the given callback.
 * Sign-up, login and course listings go through post alone, while profile, subscription and
 * payment calls go through postUser.
 */
package com.symevex.kexue;

import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.BaseResult;
import com.symevex.kexue.entity.CheckSmsResult;
import com.symevex.kexue.entity.HomeBean;
import com.symevex.kexue.entity.LoginResult;
import com.symevex.kexue.entity.MoreCourse;
import com.symevex.kexue.entity.OrderResult;
import com.symevex.kexue.entity.SearchResultBean;
import com.symevex.kexue.entity.SplashBean;
import com.symevex.kexue.entity.UserInfoResult;
import com.symevex.kexue.entity.VideoResult;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 服务器接口：每个方法以表单 POST 请求，结果由结果类上的 @HttpResponse 解析后交给回调。
 * 服务器地址见字符串资源 server_url。
 */
public class KXHttpUtils {

    /**
     * keyValues are name, value, name, value...
     */
    private static <T> void post(String path, Callback.CommonCallback<T> callback, String... keyValues) {
        // The path is appended directly to server_url, so the resource string must end where a
        // path can follow; e.g. path "Home" becomes server_url + "Home".
        RequestParams params = new RequestParams(x.app().getString(R.string.server_url) + path);
        // Steps by two: index i is a field name and i + 1 its value, so the array needs an even
        // length.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.addBodyParameter(keyValues[i], keyValues[i + 1]);
        }
        // Asynchronous; the callback receives the parsed result or the error.
        x.http().post(params, callback);
    }

    /**
     * The same, for the logged-in user: adds the stored userid and uidtoken.
     */
    private static <T> void postUser(String path, Callback.CommonCallback<T> callback, String... keyValues) {
        // Four extra slots hold the two added pairs; e.g. httpEDITNAME with "abc" sends name, abc,
        // userid, the stored id, uidtoken, the stored token.
        String[] all = new String[keyValues.length + 4];
        System.arraycopy(keyValues, 0, all, 0, keyValues.length);
        all[keyValues.length] = "userid";
        // Read at call time, so a login saved just before is used by the next request.
        all[keyValues.length + 1] = KXApplication.getKeyString(KXApplication.USERID);
        all[keyValues.length + 2] = "uidtoken";
        all[keyValues.length + 3] = KXApplication.getKeyString(KXApplication.UIDTOKEN);
        post(path, callback, all);
    }

    public static void StartPage(Callback.CommonCallback<SplashBean> callback) {
        post("StartPage", callback);
    }

    public static void httpHome(Callback.CommonCallback<HomeBean> callback) {
        post("Home", callback);
    }

    public static void GetMoreCourseList(Callback.CommonCallback<MoreCourse> callback, String pageIndex,
                                         String pageSize, String categoryId) {
        // Paging values and the category id are sent as strings exactly as given.
        post("MoreCourseList", callback, "pageIndex", pageIndex, "pageSize", pageSize, "categoryId", categoryId);
    }

    public static void SearchCourseList(Callback.CommonCallback<SearchResultBean> callback, String pageIndex,
                                        String pageSize, String categoryId, String courseName) {
        post("SearchCourseList", callback, "pageIndex", pageIndex, "pageSize", pageSize,
                "categoryId", categoryId, "courseName", courseName);
    }

    public static void httpUserLogin(Callback.CommonCallback<LoginResult> callback, String phone, String pwd) {
        post("UserLogin", callback, "phone", phone, "pwd", pwd);
    }

    public static void httpUserLogin(Callback.CommonCallback<LoginResult> callback, String phone, String pwd,
                                     String tpyzm) {
        // Same endpoint as the two-argument login, with the extra tpyzm field.
        post("UserLogin", callback, "phone", phone, "pwd", pwd, "tpyzm", tpyzm);
    }

    public static void httpWXLOGIN(Callback.CommonCallback<LoginResult> callback, String accessToken, String unionid) {
        post("WXLogin", callback, "accessToken", accessToken, "unionid", unionid);
    }

    public static void httpSENDSMS(Callback.CommonCallback<BaseResult> callback, String phone) {
        post("SendSms", callback, "phone", phone);
    }

    public static void httpCHECKSMS(Callback.CommonCallback<CheckSmsResult> callback, String phone, String code) {
        // Only phone and code are sent; no stored user data is added.
        post("CheckSms", callback, "phone", phone, "code", code);
    }

    public static void httpREGISTER(Callback.CommonCallback<LoginResult> callback, String ticket, String password) {
        post("Register", callback, "ticket", ticket, "password", password);
    }

    public static void httpSETPASS(Callback.CommonCallback<BaseResult> callback, String ticket, String password) {
        post("SetPass", callback, "ticket", ticket, "password", password);
    }

    public static void httpEDITNAME(Callback.CommonCallback<BaseResult> callback, String name) {
        // postUser adds userid and uidtoken after name.
        postUser("EditName", callback, "name", name);
    }

    public static void httpUSERINFO(Callback.CommonCallback<UserInfoResult> callback) {
        // No fields of its own; the body holds only userid and uidtoken.
        postUser("UserInfo", callback);
    }

    public static void httpMYSUBSCRIBEKC(Callback.CommonCallback<VideoResult> callback, String pageIndex,
                                         String pageSize) {
        postUser("MySubscribe", callback, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    /**
     * type 10 is a tip, 15 paid content.
     */
    public static void httpORDER(Callback.CommonCallback<OrderResult> callback, String CELEID, String MODULEID,
                                 String CONTENTID, String type, String count, String money) {
        // The six order fields go first, then userid and uidtoken.
        postUser("Order", callback, "CELEID", CELEID, "MODULEID", MODULEID, "CONTENTID", CONTENTID,
                "type", type, "count", count, "money", money);
    }

    public static void httpPAYSUCCESS(Callback.CommonCallback<BaseResult> callback, String tradeNo) {
        // Sends tradeNo plus the stored user fields.
        postUser("PaySuccess", callback, "tradeNo", tradeNo);
    }
}
