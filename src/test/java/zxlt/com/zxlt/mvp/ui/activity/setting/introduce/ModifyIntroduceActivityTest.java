/*
 * Opens ModifyIntroduceActivity logged in as 15 with an introduce extra, and edits through save,
 * which types into the content field and taps save. Success from /api/edit/bio finishes the
 * screen, and the bio field carries the new text. An error code shows its errmsg and keeps the
 * screen open. A blank entry is refused with a toast, and saving the unchanged text finishes
 * without any request.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.introduce;

import android.content.Intent;
import android.widget.EditText;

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

public class ModifyIntroduceActivityTest extends AppTestBase {

    private ModifyIntroduceActivity activity;

    @Before
    public void open() {
        LaunchKit.letClicksThrough();
        LaunchKit.login("15");
        // SettingAccountActivity: bundle {introduce}
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyIntroduceActivity.class).putExtra("introduce", "旧简介");
        activity = Robolectric.buildActivity(ModifyIntroduceActivity.class, intent).setup().get();
    }

    private void save(String text) {
        ((EditText) activity.findViewById(R.id.et_content_modify_introduce_activity)).setText(text);
        LaunchKit.letClicksThrough();
        activity.findViewById(R.id.tv_save_modify_introduce_activity).performClick();
    }

    @Test
    public void savesTheNewIntroduction() {
        backend.answer("/api/edit/bio", "{\"errnum\":\"E00000\",\"errmsg\":\"\"}");
        // The field starts with the introduce extra, which is the value an unchanged save is
        // compared against.
        assertEquals("旧简介", ((EditText) activity.findViewById(R.id.et_content_modify_introduce_activity)).getText().toString());
        save("新简介");
        waitFor(activity::isFinishing);
        assertEquals("新简介", backend.last("/api/edit/bio").fields.get("bio"));
    }

    @Test
    public void anErrorIsShownAndTheScreenStays() {
        backend.answer("/api/edit/bio", "{\"errnum\":\"E70001\",\"errmsg\":\"含有敏感词\"}");
        save("新简介");
        waitFor(() -> "含有敏感词".equals(LaunchKit.lastToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyIsRefusedAndUnchangedClosesWithoutSending() {
        // A single space counts as empty, so the text is trimmed before the check.
        save(" ");
        assertEquals("请输入简介后保存", LaunchKit.lastToast());
        assertFalse(activity.isFinishing());
        // Text equal to the introduce extra closes the screen at once, and settle below confirms
        // no bio request was made.
        save("旧简介");
        assertTrue(activity.isFinishing());
        settle();
        assertEquals(null, backend.last("/api/edit/bio"));
    }
}
