/*
 * Tests the withdraw record list in three cases. A single record is listed with its amount and the
 * label for status "1"; an empty record array shows the no-data view; an error answer toasts its
 * errmsg. The first load asks for page 1.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawRecordActivityTest extends RewardGoldTestBase {

    @Test
    public void listsTheRecords() {
        login("7");
        // One record with status "1" and an empty reason, which is expected to show the pending
        // label.
        backend.answer("/api/withdraw/record", "{\"errnum\":\"E00000\",\"data\":{\"record\":[{\"amout\":\"10\",\"dateline\":\"12-01\",\"status\":\"1\",\"reason\":\"\"}]}}");
        WithdrawRecordActivity activity = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_withdraw_record_activity);
        waitFor(() -> count(rv) == 1);
        layout(rv);
        // The amount is shown with the yuan suffix.
        assertTrue(texts(rv).contains("10元"));
        assertTrue(texts(rv).contains("审核中"));
        assertEquals("1", backend.last("/api/withdraw/record").fields.get("p"));
    }

    @Test
    public void emptyHistoryShowsTheNoDataText() {
        backend.answer("/api/withdraw/record", "{\"errnum\":\"E00000\",\"data\":{\"record\":[]}}");
        WithdrawRecordActivity activity = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // Only the visibility of the no-data view is checked; the empty list itself is not
        // inspected.
        waitFor(() -> activity.findViewById(R.id.tv_no_data_withdraw_record_activity).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serverErrorIsShown() {
        backend.answer("/api/withdraw/record", "{\"errnum\":\"E00001\",\"errmsg\":\"请登录\"}");
        Robolectric.buildActivity(WithdrawRecordActivity.class).setup();
        waitFor(() -> "请登录".equals(toast()));
    }
}
