/*
 * Exercises the bulk delete screen for system notifications. open builds it with three beans,
 * check taps one row's checkbox, and the tests follow the delete button through a confirm dialog
 * to the /api/system/del request. The recorded request's id field shows which rows were sent,
 * comma-joined in row order, and the adapter count shows which rows were removed afterwards. Each
 * test sets backend.answer before tapping delete, because the request goes out as soon as the
 * dialog is confirmed.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.delete;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.confirmDialog;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.row;

public class DeleteSystemMsgActivityTest extends AppTestBase {

    private DeleteSystemMsgActivity activity;
    private RecyclerView rv;

    /** Opens the screen as SystemMsgFragment does, with a list of three notifications. */
    private void open() {
        login("7");
        ArrayList<SystemNotificationListBean.DataBean> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            SystemNotificationListBean.DataBean bean = new SystemNotificationListBean.DataBean();
            // "1" + i gives ids 11, 12 and 13 for i = 1 to 3; the id-field assertions below depend
            // on these exact values.
            bean.setId("1" + i);
            bean.setMessage("通知" + i);
            bean.setDateline("昨天");
            list.add(bean);
        }
        activity = Robolectric.buildActivity(DeleteSystemMsgActivity.class,
                new Intent().putExtra("msgDataList", list)).setup().get();
        rv = activity.findViewById(R.id.rv_delete_msg);
    }

    private void check(int position) {
        // Clicks the checkbox inside the row view at that adapter position, so positions 0 and 2
        // stand for ids 11 and 13.
        click(((CheckBox) row(rv, position).findViewById(R.id.cb_item_delete_system)));
    }

    @Test
    public void deletesTheCheckedNotifications() {
        open();
        backend.answer("/api/system/del", "{\"errnum\":\"E00000\",\"errmsg\":\"删除成功\"}");
        check(0);
        check(2);
        // The counter text is expected to follow the checked rows at once, before any request.
        assertEquals("已选中2", ((TextView) activity.findViewById(R.id.tv_selected_delete_msg)).getText().toString());
        click(activity.findViewById(R.id.tv_delete_msg));
        confirmDialog();
        // Deletion completes asynchronously, so the test polls until one of the three rows is left
        // before reading the request.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Unchecked id 12 is skipped, and the checked ids are joined with a comma in row order.
        assertEquals("11,13", backend.last("/api/system/del").fields.get("id"));
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void checkAllSelectsEveryRow() {
        open();
        TextView all = activity.findViewById(R.id.tv_check_all_delete_msg);
        click(all);
        // After select-all, the same view is expected to switch its label to the cancel-all text.
        assertEquals("取消全选", all.getText().toString());
        assertEquals("已选中3", ((TextView) activity.findViewById(R.id.tv_selected_delete_msg)).getText().toString());
        backend.answer("/api/system/del", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        click(activity.findViewById(R.id.tv_delete_msg));
        confirmDialog();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("11,12,13", backend.last("/api/system/del").fields.get("id"));
    }

    @Test
    public void nothingCheckedSendsNothing() {
        open();
        click(activity.findViewById(R.id.tv_delete_msg));
        assertEquals("请选择后删除", lastToast());
        // settle lets pending work run, so a null from backend.last means no request was sent, not
        // one still on its way.
        settle();
        assertNull(backend.last("/api/system/del"));
    }

    @Test
    public void refusedDeleteKeepsTheRows() {
        open();
        backend.answer("/api/system/del", "{\"errnum\":\"E20001\",\"errmsg\":\"删除失败\"}");
        check(1);
        click(activity.findViewById(R.id.tv_delete_msg));
        confirmDialog();
        // A non-E00000 errnum is expected to show errmsg as a toast and leave all three rows in
        // place.
        waitFor(() -> "删除失败".equals(lastToast()));
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
