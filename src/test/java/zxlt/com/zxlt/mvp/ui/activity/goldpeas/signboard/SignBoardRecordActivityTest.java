/*
 * Tests the sign-in award record list, which is fed by the same report answer as the board. With
 * board("1", 7) all seven reportLog entries are listed, the first showing its 10 beans, and the
 * first page is requested with p=1. An error answer's errmsg is toasted.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignBoardRecordActivityTest extends RewardGoldTestBase {

    @Test
    public void listsTheSignInAwards() {
        login("7");
        backend.answer("/api/bean/report", SignBoardActivityTest.board("1", 7));
        SignBoardRecordActivity activity = Robolectric.buildActivity(SignBoardRecordActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_sign_board_record_activity);
        // Unlike the board, which shows five entries, the record list shows all seven.
        waitFor(() -> count(rv) == 7);
        layout(rv);
        assertTrue(texts(rv).contains("每日签到中抽奖获得10金豆"));
        assertEquals("1", backend.last("/api/bean/report").fields.get("p"));
    }

    @Test
    public void serverErrorIsShown() {
        backend.answer("/api/bean/report", "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}");
        Robolectric.buildActivity(SignBoardRecordActivity.class).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }
}
