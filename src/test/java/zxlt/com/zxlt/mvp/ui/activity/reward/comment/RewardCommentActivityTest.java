/*
 * Checks RewardCommentActivity, the review form for a reward. It combines a rating radio, three
 * star ratings and a text and sends them to /api/shang/comment; with isAppend, only the text goes
 * to /api/shang/appendComment for an existing review's id. open always logs in as user 7 and
 * answers /api/shang/water with is_water 0 before the screen starts. The form refuses a bad rating
 * without text and incomplete star scores, and a server refusal keeps it open.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.comment;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;


import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RewardCommentActivityTest extends RewardGoldTestBase {

    private RewardCommentActivity open(Intent intent) {
        login("7");
        backend.answer("/api/shang/water", "{\"errnum\":\"E00000\",\"data\":{\"is_water\":0}}");
        return Robolectric.buildActivity(RewardCommentActivity.class, intent).setup().get();
    }

    /**
     * Sets the three RatingStarView ratings in screen order. The floats are sent as strings, so 5
     * becomes "5.0".
     */
    private void stars(RewardCommentActivity activity, float one, float two, float three) {
        ((com.idlestar.ratingstar.RatingStarView) activity.findViewById(R.id.rating1_reward_comment_activity)).setRating(one);
        ((com.idlestar.ratingstar.RatingStarView) activity.findViewById(R.id.rating2_reward_comment_activity)).setRating(two);
        ((com.idlestar.ratingstar.RatingStarView) activity.findViewById(R.id.rating3_reward_comment_activity)).setRating(three);
    }

    @Test
    public void reviewsTheTakerOfAReward() {
        RewardCommentActivity activity = open(new Intent().putExtra("tid", "31").putExtra("userType", "1").putExtra("type", "1"));
        // With userType 1, the first rating row is labelled 效率.
        assertEquals("效率", ((android.widget.TextView) activity.findViewById(R.id.tv1_reward_comment_activity)).getText().toString());
        backend.answer("/api/shang/comment", "{\"errnum\":\"E00000\"}");
        ((RadioButton) activity.findViewById(R.id.rb_perfect_reward_comment_activity)).setChecked(true);
        stars(activity, 5, 4, 5);
        ((EditText) activity.findViewById(R.id.et_content_reward_comment_activity)).setText("交稿很快");
        activity.findViewById(R.id.tv_publish_reward_comment_activity).performClick();
        waitFor(activity::isFinishing);
        java.util.Map<String, String> f = backend.last("/api/shang/comment").fields;
        assertEquals("31", f.get("tid"));
        // With the perfect radio checked, rating is sent as 1.
        assertEquals("1", f.get("rating"));
        assertEquals("交稿很快", f.get("message"));
        // With userType 1, the first two star values are sent as efficiency and quality.
        assertEquals("5.0", f.get("efficiency"));
        assertEquals("4.0", f.get("quality"));
    }

    @Test
    public void appendsToAReview() {
        RewardCommentActivity activity = open(new Intent().putExtra("id", "88").putExtra("isAppend", true).putExtra("type", "1"));
        // E10000 with a message still ends with the screen finishing, as the wait below shows.
        backend.answer("/api/shang/appendComment", "{\"errnum\":\"E10000\",\"errmsg\":\"待审核\"}");
        ((EditText) activity.findViewById(R.id.et_content_reward_comment_activity)).setText("后来又改了一版");
        activity.findViewById(R.id.tv_publish_reward_comment_activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals("88", backend.last("/api/shang/appendComment").fields.get("id"));
        assertEquals("后来又改了一版", backend.last("/api/shang/appendComment").fields.get("message"));
    }

    @Test
    public void formRulesAndServerRefusal() {
        // userType 2 with the bad radio: text is required, so the first publish only toasts.
        RewardCommentActivity activity = open(new Intent().putExtra("tid", "31").putExtra("userType", "2").putExtra("type", "1"));
        ((RadioButton) activity.findViewById(R.id.rb_bad_reward_comment_activity)).setChecked(true);
        activity.findViewById(R.id.tv_publish_reward_comment_activity).performClick();
        assertEquals("请填写点评内容作为中差评依据", toast());
        // settle runs pending work between steps, before the next toast is read.
        settle();
        ((EditText) activity.findViewById(R.id.et_content_reward_comment_activity)).setText("拖了一周");
        // Any star left at 0 blocks publishing with the 请完成专项打分 toast.
        stars(activity, 2, 0, 0);
        activity.findViewById(R.id.tv_publish_reward_comment_activity).performClick();
        assertEquals("请完成专项打分", toast());
        settle();
        stars(activity, 2, 3, 1);
        backend.answer("/api/shang/comment", "{\"errnum\":\"E00006\",\"errmsg\":\"已评价\"}");
        activity.findViewById(R.id.tv_publish_reward_comment_activity).performClick();
        waitFor(() -> "已评价".equals(toast()));
        // With userType 2, the first star value is sent as description, here 2.0. A refusal such
        // as E00006 toasts and keeps the form open.
        assertEquals("2.0", backend.last("/api/shang/comment").fields.get("description"));
        assertFalse(activity.isFinishing());
    }
}
