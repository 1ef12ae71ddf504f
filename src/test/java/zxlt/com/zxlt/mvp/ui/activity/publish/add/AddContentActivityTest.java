/*
 * Robolectric tests for AddContentActivity, started the way the publish screen starts it, with a
 * PublishBean under the "publishBean" extra. Each test types into the content field and taps
 * controls. It then reads the result code and the PublishBean returned under the same key. The
 * first test checks trimming, the red colour and the switch from centred to left. The second
 * checks that blank text ends with RESULT_CANCELED.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.add;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.click;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.letClicksThrough;

public class AddContentActivityTest extends AppTestBase {

    /**
     * Runs the shared click setup from NewPublishActivityTest before every test, because every tap
     * in this class goes through its click helper.
     */
    @Before
    public void clicks() {
        letClicksThrough();
    }

    /** NewPublishActivity's header "subtitle" button starts it with an empty centred title block. */
    private static AddContentActivity openSubtitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddContentActivity.class)
                .putExtra("publishBean", new PublishBean(4, new PublishBean.TitleBean("", "", "center")));
        return Robolectric.buildActivity(AddContentActivity.class, intent).setup().get();
    }

    @Test
    public void subtitleComesBackWithItsColourAndAlignment() {
        AddContentActivity add = openSubtitle();
        ((EditText) add.findViewById(R.id.et_content_add_content_activity)).setText("第一站  \n");
        click(add.findViewById(R.id.iv_color_red_add_content_activity));
        // Tapping the paragraph-format checkbox is what turns the centred position given at start
        // into "left" in the result.
        click(add.findViewById(R.id.cb_paragraph_format_add_content_activity));
        click(add.findViewById(R.id.tv_complete_add_content_activity));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        PublishBean block = (PublishBean) shadowOf(add).getResultIntent().getSerializableExtra("publishBean");
        assertEquals(4, block.getType());
        assertEquals("第一站", block.getTitle().getInfo());
        assertEquals("#f04435", block.getTitle().getColor());
        assertEquals("left", block.getTitle().getPosition());
    }

    @Test
    public void blankTextClosesWithoutABlock() {
        AddContentActivity add = openSubtitle();
        ((EditText) add.findViewById(R.id.et_content_add_content_activity)).setText("   ");
        click(add.findViewById(R.id.tv_complete_add_content_activity));
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
    }
}
