/*
 * Robolectric tests for VoteActivity's validation rules. The screen is started with an empty
 * mContentVote extra, so it begins with its default two option rows. Tests tap complete,
 * add-option and a row's delete button, then read the last toast and the row count to see which
 * rule fired.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.vote;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.click;
import static zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivityTest.toast;

public class VoteActivityTest extends AppTestBase {

    private VoteActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteActivity.class).putExtra("mContentVote", "");
        return Robolectric.buildActivity(VoteActivity.class, intent).setup().get();
    }

    private static EditText option(VoteActivity vote, int i) {
        // Each child of ll_root is one option row, so index i is option number i + 1.
        return ((ViewGroup) vote.findViewById(R.id.ll_root)).getChildAt(i).findViewById(R.id.et_option_item_vote);
    }

    @Test
    public void descriptionAndEveryOptionMustBeFilled() {
        VoteActivity vote = open();
        EditText description = vote.findViewById(R.id.et_content_vote_activity);
        click(vote.findViewById(R.id.tv_complete_vote_activity));
        assertEquals("请填写投票说明", toast());
        description.setText("吃");
        click(vote.findViewById(R.id.tv_complete_vote_activity));
        // A one-character description gets past the blank check but is refused with a different
        // message, so a length rule follows the blank rule.
        assertEquals("请补充投票说明", toast());
        description.setText("吃什么");
        option(vote, 0).setText("面");
        click(vote.findViewById(R.id.tv_complete_vote_activity));
        // Only the first row is filled, so the first empty row reported is option 2, numbered from
        // one.
        assertEquals("选项2未填写", toast());
        assertFalse(vote.isFinishing());
    }

    @Test
    public void optionsStayBetweenTwoAndTen() {
        VoteActivity vote = open();
        ViewGroup options = vote.findViewById(R.id.ll_root);
        // Eight adds take the two default rows to the cap of ten; the ninth add is refused with a
        // toast.
        for (int i = 0; i < 8; i++) click(vote.findViewById(R.id.tv_add_option_vote_activity));
        assertEquals(10, options.getChildCount());
        click(vote.findViewById(R.id.tv_add_option_vote_activity));
        assertEquals("最多添加10个选项", toast());
        for (int i = 0; i < 8; i++) click(options.getChildAt(0).findViewById(R.id.iv_delete_item_vote));
        assertEquals(2, options.getChildCount());
        // Rows are renumbered after deletions: the second of the two remaining rows is hinted 选项2
        // although it started as row 10.
        assertEquals("选项2", option(vote, 1).getHint().toString());
        click(options.getChildAt(0).findViewById(R.id.iv_delete_item_vote));
        assertEquals("选项不能少于2个", toast());
        assertEquals(2, options.getChildCount());
    }
}
