/*
 * Removes characters treated as emoji from typed or pasted text and keeps everything else in
 * order. filter walks the inserted range one UTF-16 unit at a time and asks getIsEmoji about each
 * unit. When the source is styled, its spans are copied onto the result.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class EmojiFilter implements InputFilter {

    /**
     * @param source 表示即将要输入的字符串（Emoji表情也在此字符串内）
     * @return 去掉表情字符后的字符串
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        StringBuffer buffer = new StringBuffer();

        //for循环主要防止粘贴时出现表情
        for (int i = start; i < end; i++) {
            // Because the test runs per char, every surrogate half falls outside the allowed
            // ranges. As a result, any character above U+FFFF is dropped, whether it is an emoji
            // or not.
            char codePoint = source.charAt(i);
            if (!getIsEmoji(codePoint)) {
                buffer.append(codePoint);
            } else {
                // For a high surrogate followed by a low surrogate, this together with the loop's
                // own increment skips both halves of the pair; a single-unit match skips only itself.
                if (Character.isHighSurrogate(codePoint) && i + 1 < end
                        && Character.isLowSurrogate(source.charAt(i + 1))) {
                    i++;
                }
                continue;
            }
        }
        //该句，需要额外获取被输入框文字的起止位置,从而避免Editext的事件丢失。
        if (source instanceof Spanned) {
            // A new object is returned even when nothing was removed, so the editor always
            // replaces the inserted range with this copy.
            SpannableString sp = new SpannableString(buffer);
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
        } else {
            return buffer;
        }
    }


    /**
     * Returns true for any code unit outside the listed ranges, for example 0xA9–0xAE or the
     * surrogate block 0xD800–0xDFFF. The last range, 0x10000–0x10FFFF, can never match a char,
     * whose maximum value is 0xFFFF.
     */
    public boolean getIsEmoji(char codePoint) {
        return !(codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA
                ||
                codePoint == 0xD || (codePoint >= 0x20 &&
                codePoint <= 0x29) || (codePoint >= 0x2A && codePoint <= 0x3A) ||
                (codePoint >= 0x3B && codePoint <= 0xA8) || (codePoint >= 0xAF &&
                codePoint <= 0x203B) || (codePoint >= 0x203D && codePoint
                <= 0x2048) || (codePoint >= 0x2050 && codePoint <= 0x20E2) ||
                (codePoint >= 0x20E4 && codePoint <= 0x2100) || (codePoint >= 0x21AF && codePoint
                <= 0x2300) || (codePoint >= 0x23FF && codePoint <= 0x24C1)
                ||
                (codePoint >= 0x24C3 && codePoint <= 0x2500) || (codePoint >= 0x2800 && codePoint
                <= 0x2933) || (codePoint >= 0x2936 && codePoint <= 0x2AFF) ||
                (codePoint >= 0x2C00 && codePoint <= 0x3029) || (codePoint >= 0x3031 && codePoint
                <= 0x303C) || (codePoint >= 0x303E && codePoint <= 0x3296) ||
                (codePoint >= 0x32A0 && codePoint <= 0xD7FF) || (codePoint >= 0xE000 && codePoint
                <= 0xFE0E) || (codePoint >= 0xFE10 && codePoint <= 0xFFFD)
                ||
                (codePoint >= 0x10000 && codePoint <= 0x10FFFF));
    }

}
