/*
 * Opens space "5" on tab 2 while logged in as user 7, and checks that the personal-data page shows
 * the account's gender text and level "Lv2".
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata;

import android.view.View;

import org.junit.Test;

import java.util.List;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.openSpace;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.page;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;

public class PersonalDataFragmentTest extends AppTestBase {

    @Test
    public void showsTheAccountInfo() {
        login("7");
        MerchantHomePageActivity activity = openSpace(backend, "5", 2);
        View view = page(activity, PersonalDataFragment.class).getView();
        // "女" appearing is taken as the sign that the account data has been bound.
        waitFor(() -> texts(view).contains("女"));
        List<String> shown = texts(view);
        // The full list of shown texts is the failure message, so a missing level shows what was
        // displayed instead.
        assertTrue(shown.toString(), shown.contains("Lv2"));
    }
}
