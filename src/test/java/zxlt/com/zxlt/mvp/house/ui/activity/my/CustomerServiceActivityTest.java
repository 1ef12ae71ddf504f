/*
 * Checks that the customer service screen, opened by a logged-in user, shows the link text from
 * the customer answer unchanged in mTvInfo.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.my;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;

import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class CustomerServiceActivityTest extends AppTestBase {

    @Test
    public void showsTheContact() {
        login("5");
        backend.answer("/api/house/customer", ok("{\"link\":\"客服电话 400-000-0000\"}"));
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        waitFor(() -> "客服电话 400-000-0000".equals(activity.mTvInfo.getText().toString()));
    }
}
