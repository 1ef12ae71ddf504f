/*
 * Drives the gold-bean balance screen under Robolectric. open logs in as uid 7, scripts the
 * /api/bean/index answer and starts the activity with the extras it reads. Each test then checks
 * what the screen shows and which activity its buttons start. The withdraw log built by log is
 * reused as the intent extra of the withdrawal tests.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.entity.MyBean;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.WithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawrecord.WithdrawRecordActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyGoldPeasActivityTest extends RewardGoldTestBase {

    /**
     * Parses a one-entry JSON array with Gson into WithdrawLogBean objects. The TypeToken carries
     * the generic type, so the elements are beans rather than maps. The entry's uid "9" and amount
     * "5" are what later tests look for once the list has been passed on as a serializable extra.
     */
    public static ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean> log() {
        List<?> list = new com.google.gson.Gson().fromJson("[{\"author\":\"张三丰大侠\",\"amout\":\"5\",\"dateline\":\"12-01\",\"uid\":\"9\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean>>() {}.getType());
        // The cast is unchecked and holds because the TypeToken names ArrayList as the target
        // type.
        return (ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean>) list;
    }

    /**
     * The answer is scripted before the activity is built, because setup runs the lifecycle that
     * sends the request.
     */
    private MyGoldPeasActivity open(String answer) {
        login("7");
        backend.answer("/api/bean/index", answer);
        Intent intent = new Intent().putExtra("canWithdrawal", true).putExtra("wxBindState", "1")
                .putExtra("wxHeadImgUrl", "").putExtra("withdrawalMessages", log());
        return Robolectric.buildActivity(MyGoldPeasActivity.class, intent).setup().get();
    }

    @Test
    public void showsBalanceAndGoesOnToWithdraw() {
        MyGoldPeasActivity activity = open("{\"errnum\":\"E00000\",\"data\":{\"account\":\"1200\",\"amout\":\"12\",\"convert\":\"100\","
                + "\"cumulation\":\"3000\",\"todayBean\":\"20\",\"list\":[{\"bean_num\":\"20\",\"dateline\":\"12-01\",\"info\":\"签到\"}]}}");
        ListView entries = activity.findViewById(R.id.lv_my_gold_activity);
        // The list fills only after the answer arrives, so the test waits for the single row of
        // the answer's list before it reads any texts.
        waitFor(() -> entries.getAdapter().getCount() == 1);
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The expected figures come straight from the answer: amout 12, todayBean 20 and convert
        // 100.
        assertTrue(shown.contains("约12元"));
        assertTrue(shown.contains("今日获得金豆  20"));
        assertTrue(shown.contains("100金豆=1元人民币"));
        activity.findViewById(R.id.tv_withdraw_apply_my_gold_activity).performClick();
        Intent next = next();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // The withdraw log from the opening intent is handed on, and its single entry still
        // carries uid 9.
        assertEquals("9", ((List<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean>) next.getSerializableExtra("withdrawalMessages")).get(0).getUid());
        assertEquals("1", next.getStringExtra("wxBindState"));
        // settle is called between the two clicks so that the second start is read on its own.
        settle();
        activity.findViewById(R.id.tv_withdraw_record_my_gold_activity).performClick();
        assertEquals(WithdrawRecordActivity.class.getName(), nextClass());
    }

    @Test
    public void withoutAPhoneWithdrawingAsksToBindOne() {
        // An error answer, whose errmsg is expected as a toast.
        MyGoldPeasActivity activity = open("{\"errnum\":\"E00001\",\"errmsg\":\"请重新登录\"}");
        waitFor(() -> "请重新登录".equals(toast()));
        // The preference is written after the screen has opened and before the click, so the
        // phone-binding check is expected to read it at click time.
        SharedPrefsUtil.setStringPreference(activity, "BindPhone", "BindFalse");
        activity.findViewById(R.id.tv_withdraw_apply_my_gold_activity).performClick();
        // With the phone unbound, nothing is started and a dialog is shown instead.
        assertEquals(null, next());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
