/*
 * Drives WXEntryActivity in Robolectric with intents built the way the WeChat app sends a reply,
 * and with prepared replies for WeChat's access-token and user-info endpoints and the app's own
 * endpoints. An auth reply (command 1) goes from code to access token to user info, then by its
 * state either logs in (wechat_login), which leads to LoginActivity, the profile step,
 * registration or a toast, or binds for withdrawal (bind_wx_jd); a share reply (command 2) is
 * reported. The next screen starts after a delay, so tests wait for it.
 */
package zxlt.com.zxlt.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.requestwithdrawal.RequestWithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.accounttype.SelectAccountTypeActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.information.PersonalInformationActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.LaunchKit.lastToast;
import static zxlt.com.zxlt.LaunchKit.login;
import static zxlt.com.zxlt.LaunchKit.nextStarted;

public class WXEntryActivityTest extends AppTestBase {

    /** The intent the WeChat app sends back to wxapi.WXEntryActivity, as the SDK checks it. */
    private static Intent fromWeChat(int command, BaseResp resp) {
        // resp.toBundle writes the response's fields into the extras that the activity reads back.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, SDK version and package are kept in locals because the value under
        // _mmessage_checksum is computed from these same three.
        String content = "weixin://sendresp?appid=" + zxlt.com.zxlt.mvp.app.Configuration.WX_APP_ID;
        int sdkVersion = 0x27000D00;
        String appPackage = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", appPackage)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage))
                .putExtra("_wxapi_command_type", command);
    }

    /**
     * Builds the activity for a successful auth reply carrying code-1 and the given state. The
     * tests expect code-1 in the access-token query, the returned at-1 in the user-info query, and
     * op-1, un-1 and the user-info fields in the app's request or on the next screen.
     */
    private WXEntryActivity authorized(String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";
        resp.state = state;
        backend.answer("/sns/oauth2/access_token", "{\"access_token\":\"at-1\",\"openid\":\"op-1\",\"unionid\":\"un-1\"}");
        backend.answer("/sns/userinfo", "{\"headimgurl\":\"http://127.0.0.1/h.png\",\"nickname\":\"小微\",\"sex\":\"1\"}");
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(1, resp)).setup().get();
    }

    /**
     * Waits until a started activity is recorded on either the activity or the application, since
     * the next screen may be started through either; peeking leaves it in place for nextStarted to
     * return.
     */
    private Intent waitForNext(WXEntryActivity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    @Test
    public void registeredWeChatUserIsLoggedIn() {
        backend.answer("/api/wechat/login", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"uid\":\"31\",\"username\":\"小微\","
                + "\"login_type\":\"1\",\"phone\":\"13800000000\",\"gender\":\"1\"}}");
        WXEntryActivity activity = authorized("wechat_login");
        assertTrue(activity.isFinishing());
        Intent next = waitForNext(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("code-1", backend.last("/sns/oauth2/access_token").query.get("code"));
        assertEquals("at-1", backend.last("/sns/userinfo").query.get("access_token"));
        assertEquals("un-1", backend.last("/api/wechat/login").fields.get("unionid"));
        // The uid from the login reply, 31, ends up stored under uId.
        assertEquals("31", SharedPrefsUtil.getStringPreference(activity, "uId"));
    }

    @Test
    public void incompleteAccountGoesToItsProfileStep() {
        backend.answer("/api/wechat/login", "{\"errnum\":\"E00008\",\"errmsg\":\"资料未完善\",\"data\":{\"uid\":\"32\",\"type\":\"0\"}}");
        Intent next = waitForNext(authorized("wechat_login"));
        assertEquals(PersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("32", next.getStringExtra("uid"));
        // login_type 1 is not in the reply, whose data has type 0, so the activity sets it itself.
        assertEquals("1", next.getStringExtra("login_type"));
    }

    @Test
    public void unknownWeChatUserGoesToRegister() {
        backend.answer("/api/wechat/login", "{\"errnum\":\"E00092\",\"errmsg\":\"未注册\"}");
        Intent next = waitForNext(authorized("wechat_login"));
        assertEquals(SelectAccountTypeActivity.class.getName(), next.getComponent().getClassName());
        // An unregistered user reaches registration with the WeChat identity from the access-token
        // reply (op-1, un-1) and the profile from the user-info reply.
        assertEquals("op-1", next.getStringExtra("openid"));
        assertEquals("un-1", next.getStringExtra("unionid"));
        assertEquals("小微", next.getStringExtra("name"));
        assertEquals("1", next.getStringExtra("sex"));
        assertEquals("http://127.0.0.1/h.png", next.getStringExtra("headimgurl"));
    }

    @Test
    public void loginErrorIsToasted() {
        backend.answer("/api/wechat/login", "{\"errnum\":\"E00010\",\"errmsg\":\"账号已冻结\"}");
        WXEntryActivity activity = authorized("wechat_login");
        waitFor(() -> "账号已冻结".equals(lastToast()));
        assertNull(nextStarted(activity));
    }

    @Test
    public void bindingForWithdrawalBindsAndReturnsToWithdrawal() {
        login("40");
        backend.answer("/api/wechat/agreent", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        // With state bind_wx_jd the same WeChat steps run, then /api/wechat/agreent instead of
        // /api/wechat/login, and the test checks that the login endpoint is never called.
        Intent next = waitForNext(authorized("bind_wx_jd"));
        assertEquals(RequestWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("wxBindState"));
        assertEquals("http://127.0.0.1/h.png", next.getStringExtra("wxHeadImgUrl"));
        assertEquals(null, backend.last("/api/wechat/login"));
    }

    @Test
    public void refusedBindingIsToasted() {
        login("40");
        backend.answer("/api/wechat/agreent", "{\"errnum\":\"E00050\",\"errmsg\":\"该微信已绑定其他账号\"}");
        WXEntryActivity activity = authorized("bind_wx_jd");
        waitFor(() -> "该微信已绑定其他账号".equals(lastToast()));
        assertNull(nextStarted(activity));
    }

    @Test
    public void cancelledLoginOnlyTellsSo() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled auth reply carries no code; the test expects no request at all, not even to
        // WeChat's endpoints, only the 已取消 toast.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(1, resp)).setup().get();
        settle();
        assertEquals("已取消", lastToast());
        assertTrue(activity.isFinishing());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void finishedShareIsReported() {
        // The stored wxTid, 77, is what the share report must send as tid.
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "wxTid", "77");
        backend.answer("/api/share", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The test waits for the share request to appear rather than checking for it right after
        // setup.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(2, resp)).setup();
        waitFor(() -> backend.last("/api/share") != null);
        assertEquals("77", backend.last("/api/share").fields.get("tid"));
    }
}
