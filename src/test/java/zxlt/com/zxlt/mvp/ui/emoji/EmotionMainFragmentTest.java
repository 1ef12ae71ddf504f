/*
 * Opens ReplyDialogActivity with preset text "好" and opens its emoji panel. It checks that tapping
 * the first emoji inserts it at the cursor, and that tapping the last grid cell, the delete key,
 * removes it again.
 */
package zxlt.com.zxlt.mvp.ui.emoji;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.ReplyDialogActivity;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;

/** The emoji panel, as ReplyDialogActivity's emoji button opens it over the reply input. */
public class EmotionMainFragmentTest extends AppTestBase {

    private static void tap(GridView grid, int position) {
        // Item clicks go through the grid's own listener with a freshly made cell view, and the
        // position also serves as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void anEmojiIsTypedAndTheDeleteKeyRemovesIt() {
        enableClicks();
        ReplyDialogActivity activity = Robolectric.buildActivity(ReplyDialogActivity.class,
                new Intent().putExtra("replyContent", "好")).setup().get();
        EditText input = activity.findViewById(R.id.ed_input_input_popup);
        // The cursor is placed after "好", so the emoji lands at the end.
        input.setSelection(1);
        activity.findViewById(R.id.iv_emoji_input_popup).performClick();
        // The panel fills its container only after the button click, so the test waits for a first
        // child before using it as the grid.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.layout_emoji_input_popup)).getChildCount() > 0);
        GridView grid = (GridView) ((ViewGroup) activity.findViewById(R.id.layout_emoji_input_popup)).getChildAt(0);
        tap(grid, 0);
        assertEquals("好😀", input.getText().toString());
        // The last cell acts as delete, and the whole emoji is removed, not just part of it.
        tap(grid, grid.getAdapter().getCount() - 1);
        assertEquals("好", input.getText().toString());
    }
}
