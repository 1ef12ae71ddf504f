/*
 * Checks that ProtocolActivity loads the agreement from /api/user/protocol and shows its HTML as
 * plain text: waitFor polls until the bold part is there, and startsWith expects the paragraph
 * tags stripped.
 */
package zxlt.com.zxlt.mvp.ui.activity.protocol;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertTrue;

public class ProtocolActivityTest extends AppTestBase {

    @Test
    public void showsTheAgreementFromTheServer() {
        backend.answer("/api/user/protocol", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"protocol\":\"<p>用户协议<b>第一条</b></p>\"}]}");
        // opened with a plain intent by the register screens
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.tv_protocol_content);
        waitFor(() -> content.getText().toString().contains("第一条"));
        assertTrue(content.getText().toString().startsWith("用户协议"));
    }
}
