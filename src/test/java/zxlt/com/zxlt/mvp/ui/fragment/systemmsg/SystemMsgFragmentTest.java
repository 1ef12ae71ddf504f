/*
 * Covers the system-notification page inside the message tab. openList logs in as user 7, answers
 * /api/system with two notices and waits until both are bound. The tests then check three things:
 * tapping a row opens SystemMsgActivity with that notice's fields, a long press opens
 * DeleteSystemMsgActivity with the whole list, and a failed refresh shows the server's message
 * while leaving the rows in place.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.SystemMsgActivity;
import zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.delete.DeleteSystemMsgActivity;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.clickRow;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.row;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.openMainTab;

public class SystemMsgFragmentTest extends AppTestBase {

    /**
     * Two notices, ids 11 and 12. The first message contains an HTML link, which the tap test
     * expects to be passed on unchanged.
     */
    static final String LIST = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
            + "{\"id\":\"11\",\"dateline\":\"2小时前\",\"message\":\"<a href=\\\"/space?uid=5\\\">阿明</a> 关注了你\",\"isnew\":\"1\"},"
            + "{\"id\":\"12\",\"dateline\":\"昨天\",\"message\":\"欢迎\",\"isnew\":\"0\"}]}";

    private RecyclerView openList() {
        login("7");
        // the main screen's start requests are answered: a late 404 toast would hide the toasts awaited here
        backend.loadFolder(new java.io.File("stubs/data"));
        backend.answer("/api/system", LIST);
        Fragment msg = openMainTab(1, "消息");
        // The system page is the first child fragment of the message tab.
        SystemMsgFragment page = (SystemMsgFragment) msg.getChildFragmentManager().getFragments().get(0);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerview_system_message);
        // Returns only once both notices are in the adapter, so row indexes 0 and 1 exist.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return rv;
    }

    @Test
    public void tappingANotificationOpensIt() {
        RecyclerView rv = openList();
        clickRow(rv, 0);
        Intent next = nextStarted((android.app.Activity) rv.getContext());
        assertEquals(SystemMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));
        assertEquals("2小时前", next.getStringExtra("dateline"));
        assertEquals("<a href=\"/space?uid=5\">阿明</a> 关注了你", next.getStringExtra("message"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void longPressOpensDeleteModeWithTheList() {
        RecyclerView rv = openList();
        clickRow(rv, 0);
        // The detail intent from the tap is taken off first, so the next nextStarted call returns
        // only what the long press started.
        nextStarted((android.app.Activity) rv.getContext());
        row(rv, 1).findViewById(R.id.msg_con_item).performLongClick();
        Intent next = nextStarted((android.app.Activity) rv.getContext());
        assertEquals(DeleteSystemMsgActivity.class.getName(), next.getComponent().getClassName());
        // The full list travels as a serializable extra: both notices, in answer order.
        List<SystemNotificationListBean.DataBean> list = (List<SystemNotificationListBean.DataBean>) next.getSerializableExtra("msgDataList");
        assertEquals(2, list.size());
        assertEquals("12", list.get(1).getId());
    }

    @Test
    public void refreshErrorIsShown() {
        RecyclerView rv = openList();
        // Settling first lets the opening request finish, so that request cannot receive the error
        // answer registered next.
        settle();
        backend.answer("/api/system", "{\"errnum\":\"E10001\",\"errmsg\":\"登录已过期\"}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) rv.getRootView().findViewById(R.id.smart_refresh_view_msg)).autoRefresh();
        waitFor(() -> "登录已过期".equals(lastToast()));
        // The failed refresh keeps the two rows already shown.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
