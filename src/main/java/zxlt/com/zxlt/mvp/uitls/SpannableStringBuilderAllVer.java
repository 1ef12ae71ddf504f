/*
 * SpannableStringBuilder subclass whose append overloads return the subclass type and ignore null
 * text, so chained appends keep the subclass type. The three-argument append appends the text and
 * then spans exactly the appended range.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.text.SpannableStringBuilder;

public class SpannableStringBuilderAllVer extends SpannableStringBuilder {

    public SpannableStringBuilderAllVer() {
        super("");
    }

    public SpannableStringBuilderAllVer(CharSequence text) {
        super(text, 0, text.length());
    }

    public SpannableStringBuilderAllVer(CharSequence text, int start, int end) {
        super(text, start, end);
    }


    @Override
    public SpannableStringBuilderAllVer append(CharSequence text) {
        if (text == null) {
            return this;
        } else {
            int start = this.length();
            // Replacing the empty range start..start inserts text at the end; replace returns this
            // builder, so the cast back to the subclass holds.
            return (SpannableStringBuilderAllVer) this.replace(start, start, text, 0, text.length());
        }
    }

    @Override
    public SpannableStringBuilderAllVer append(CharSequence text, Object what, int flags) {
        if (text == null) {
            return this;
        } else {
            int start = length();
            append(text);
            // start was captured before appending, so with length 5 and text "abc" the span covers
            // 5..8.
            setSpan(what, start, length(), flags);
            return this;
        }
    }
}
