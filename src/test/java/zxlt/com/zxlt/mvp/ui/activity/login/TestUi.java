/*
 * Helpers the screen tests share for driving a Robolectric UI. Clicks get past ButterKnife's
 * debounce first. The latest popup, toast and started activity are read from Robolectric's global
 * shadow state, so each helper sees whatever the test did last. find walks the view tree, and
 * toast and pick build on it.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


import static org.robolectric.Shadows.shadowOf;

/** Test helper for the login/register screens' tests. */
public final class TestUi {

    private TestUi() {
    }

    /**
     * Clicks the view. ButterKnife's click listeners ignore a click until a runnable that they post
     * has run; a test that ended before it ran leaves them shut, so they are opened first.
     */
    public static void click(View view) {
        // The flag is static, so setBoolean with a null target sets it for every listener at once.
        // A missing class or field fails as IllegalStateException instead of giving a click that
        // silently does nothing.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** The content of the popup window shown last, or null. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
    }

    /** The text of the toast shown last: a plain toast's text, or the message in its own view (utilcode's ToastUtils). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast without its own view keeps its text in the shadow. One with a custom view shows
        // its message in the last TextView, and if that view has no TextView the shadow's text is
        // returned.
        if (toast.getView() == null) {
            return text;
        }
        List<TextView> texts = find(toast.getView(), TextView.class);
        return texts.isEmpty() ? text : texts.get(texts.size() - 1).getText().toString();
    }

    /** The views of the given class under root, in layout order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        // Pre-order walk: the root comes before its children, and children come by index. For a
        // layout [TextView A, FrameLayout[TextView B]] the result is [A, B]. A root that is not a
        // ViewGroup yields at most itself.
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Picks the option at index on the picker dialog's wheel as a user's scroll does, then confirms. */
    public static void pick(Dialog picker, int wheel, int index) {
        View root = picker.getWindow().getDecorView();
        // wheel counts NumberPickers in layout order; a wheel past the last one throws
        // IndexOutOfBoundsException.
        NumberPicker numberPicker = find(root, NumberPicker.class).get(wheel);
        int old = numberPicker.getValue();
        numberPicker.setValue(index);
        // setValue alone does not notify the listener, so the stored listener is called with the
        // old and new values; a picker without a listener fails here.
        shadowOf(numberPicker).getOnValueChangeListener().onValueChange(numberPicker, old, index);
        // Every button with exactly that label is clicked, not only the first.
        for (Button button : find(root, Button.class)) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
    }

    /** The next activity the app started (from any of its contexts), or null. */
    public static Intent nextStarted() {
        // Consumes the intent, so a second call returns the activity started after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
