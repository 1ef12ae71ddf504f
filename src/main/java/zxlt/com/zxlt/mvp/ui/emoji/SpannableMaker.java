/*
 * Styles the bracketed labels in a string: each TAG match gets a colour, bold and, when a size is
 * given, an absolute text size. The four-argument form only decides whether to prepend the pinned
 * label, then hands off to the three-argument form, so both paths share one matcher loop.
 */
package zxlt.com.zxlt.mvp.ui.emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns post text into a Spannable: the bracketed labels that the lists append, [警告], [关闭] and
 * the [置顶] of a pinned post, are drawn as bold coloured tags at the text size. Other text is
 * kept as it is.
 */
public class SpannableMaker {
    private static final Pattern TAG = Pattern.compile("\\[(警告|关闭|置顶)]");

    public static Spannable buildEmotionSpannable(Context context, String text, int textSize) {
        // Null text becomes an empty string, which gives a Spannable with no spans instead of an
        // exception.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = TAG.matcher(spannable);
        while (matcher.find()) {
            int color;
            // group(1) is always one of TAG's three alternatives, so only the pinned label reaches
            // the default branch.
            switch (matcher.group(1)) {
                case "警告":
                    color = 0xFFFF9800;
                    break;
                case "关闭":
                    color = 0xFF999999;
                    break;
                default:
                    color = 0xFFF04B4B;
                    break;
            }
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A textSize of 0 or below keeps the surrounding size; the one-argument
            // AbsoluteSizeSpan takes pixels.
            if (textSize > 0) {
                spannable.setSpan(new AbsoluteSizeSpan(textSize), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /** As above, with a [置顶] tag in front when displayorder marks a pinned post (1 to 3). */
    public static Spannable buildEmotionSpannable(Context context, String text, int textSize, String displayorder) {
        // Only the exact strings "1", "2" or "3" count, so null, "0" or "4" leave the text as it
        // is; with null text and a pinned order, the concatenation yields "[置顶] null".
        boolean pinned = "1".equals(displayorder) || "2".equals(displayorder) || "3".equals(displayorder);
        return buildEmotionSpannable(context, pinned ? "[置顶] " + text : text, textSize);
    }
}
