/*
 * Checks ModifySignActivity's save paths while logged in as user 15. By default the edited text
 * goes to /api/edit/sign as "signhtml". With isFromSetting true, the title changes and the text
 * goes to /api/company/poster as "poster", with no /api/edit/sign request at all. A successful
 * answer finishes the screen and toasts its errmsg. A refused answer keeps the screen and the
 * typed text. Blank input is refused locally, and unchanged text finishes without sending
 * anything.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.modifysign;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModifySignActivityTest extends AppTestBase {

    @Before
    public void login() {
        LaunchKit.letClicksThrough();
        LaunchKit.login("15");
    }

    /** Opened as SettingAccountActivity opens it: ModifySignActivity.start(ctx, mySign[, isFromSetting]). */
    private ModifySignActivity open(String mySign, boolean fromSetting) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifySignActivity.class).putExtra("mySign", mySign);
        // The extra is put only when true, so default-opened screens carry no isFromSetting at
        // all.
        if (fromSetting) intent.putExtra("isFromSetting", true);
        return Robolectric.buildActivity(ModifySignActivity.class, intent).setup().get();
    }

    /**
     * Sets the field's whole text and clicks save; the selection test clicks save itself because
     * it edits only part of the text.
     */
    private static void save(ModifySignActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_sign_content)).setText(text);
        LaunchKit.letClicksThrough();
        activity.findViewById(R.id.tv_sign_save).performClick();
    }

    @Test
    public void savesTheNewSignature() {
        backend.answer("/api/edit/sign", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        ModifySignActivity activity = open("旧签名", false);
        assertEquals("旧签名", ((EditText) activity.findViewById(R.id.et_sign_content)).getText().toString());
        save(activity, "新签名");
        waitFor(activity::isFinishing);
        // The server's errmsg for success becomes the toast.
        assertEquals("新签名", backend.last("/api/edit/sign").fields.get("signhtml"));
        assertEquals("修改成功", LaunchKit.lastToast());
    }

    @Test
    public void fromSettingItSavesTheMerchantSlogan() {
        backend.answer("/api/company/poster", "{\"errnum\":\"E00000\",\"errmsg\":\"已提交\"}");
        ModifySignActivity activity = open("好店", true);
        assertEquals("修改广告语", ((TextView) activity.findViewById(R.id.tv_title_modify_sign_activity)).getText().toString());
        save(activity, "更好的店");
        waitFor(activity::isFinishing);
        assertEquals("更好的店", backend.last("/api/company/poster").fields.get("poster"));
        // From settings, the poster endpoint is used instead of the signature one, not alongside
        // it.
        assertEquals(null, backend.last("/api/edit/sign"));
    }

    @Test
    public void aFullSignatureTakesATypedReplacementOfItsSelection() {
        backend.answer("/api/edit/sign", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        // Twenty-two characters: two runs of ten plus two more, the length the test treats as a
        // full signature.
        String full = "一二三四五六七八九十一二三四五六七八九十甲乙";
        ModifySignActivity activity = open(full, false);
        EditText sign = activity.findViewById(R.id.et_sign_content);
        // the last two characters are selected and typed over
        sign.getText().replace(20, 22, "好的");
        assertEquals("一二三四五六七八九十一二三四五六七八九十好的", sign.getText().toString());
        LaunchKit.letClicksThrough();
        activity.findViewById(R.id.tv_sign_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("一二三四五六七八九十一二三四五六七八九十好的", backend.last("/api/edit/sign").fields.get("signhtml"));
    }

    @Test
    public void aRefusedSignatureStaysOnScreenWithTheServersMessage() {
        backend.answer("/api/edit/sign", "{\"errnum\":\"E10001\",\"errmsg\":\"签名含有敏感词\"}");
        ModifySignActivity activity = open("旧签名", false);
        save(activity, "新签名");
        waitFor(() -> "签名含有敏感词".equals(LaunchKit.lastToast()));
        // A refusal leaves the screen open with the user's text, so it can be corrected and saved
        // again.
        assertFalse(activity.isFinishing());
        assertEquals("新签名", ((EditText) activity.findViewById(R.id.et_sign_content)).getText().toString());
    }

    @Test
    public void emptyIsRefusedAndUnchangedClosesWithoutSending() {
        ModifySignActivity activity = open("旧签名", false);
        // Whitespace-only text counts as empty and triggers the prompt toast without finishing.
        save(activity, "  ");
        assertEquals("请输入个性签名后保存", LaunchKit.lastToast());
        assertFalse(activity.isFinishing());
        save(activity, "旧签名");
        assertTrue(activity.isFinishing());
        // settle runs any queued work, so a request sent for the unchanged text would be recorded
        // before the null check.
        settle();
        assertEquals(null, backend.last("/api/edit/sign"));
    }
}
