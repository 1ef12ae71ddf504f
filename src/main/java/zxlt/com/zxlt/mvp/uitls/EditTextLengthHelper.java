/*
 * Limits EditText input by a weighted length: characters up to code 128 count 1 and all others
 * count 2, so a Chinese character costs twice a Latin letter. editTextNum trims text after it has
 * been entered and reports its weight. lengthResult returns an InputFilter that cuts input before
 * it is applied.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextLengthHelper {
    static EditTextLengthHelper instance;

    private EditTextLengthHelper(){

    }

    public static EditTextLengthHelper getInstance() {
        if(instance==null){
            synchronized (EditTextLengthHelper.class){
                if (instance==null){
                    instance=new EditTextLengthHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The first time the running weight passes canLengthInt, the text is cut before that character
     * and the cursor is clamped. After setText the editable is shorter than content, which blocks
     * further cuts. The weight returned is that of the uncut text: with a limit of 4, "ab中文" is
     * cut to "ab中" but 6 is returned.
     */
    public  int editTextNum(EditText editText,int canLengthInt){
        Editable editable = editText.getText();
        String content = editable.toString();

        int selEndIndex = Selection.getSelectionEnd(editable);

        /**EditText长度限定的额外方案，需要在InputFilter之外，保证光标所在位置前的修改不会超出限定**/

        //判断是否超长，一个汉字按2个字节计算
        int canlength=0;
        for (int i=0; i<content.length(); i++) {
            if (content.charAt(i)<=128){
                canlength+=1;
            }else {
                canlength+=2;
            } //抛出上次未超限部分
            if (canlength>canLengthInt && editable.length()==content.length()){
                String newStr = content.substring(0,i);
                editText.setText(newStr);
                editable = editText.getText();
                int newLen = editable.length();
                if (selEndIndex>newLen) {
                    selEndIndex = editable.length();
                }
            }
        }

        //获取位置
        Selection.setSelection(editable, selEndIndex);

        return canlength;

    }

    /**
     * 解决中文
     *
     * @param max
     * @return
     */
    public  InputFilter lengthResult(final int  max) {
        // Counts the kept part of dest, skipping the characters being replaced, then adds source
        // characters until max is passed and drops the one that crossed it. With max 4, dest "ab"
        // and source "中文": 中 brings the count to 4 and 文 to 6, so only "中" is accepted.
        return (source, start, end, dest, dstart, dend) -> {
            int dindex = 0;
            int count = 0;
            while (count <=  max  && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                if (dindex > dstart && dindex <= dend) {
                    continue;
                }
                if (c <= 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            if (count >  max) {
                return dest.subSequence(0, dindex - 1);
            }
            int sindex = 0;
            while (count <=  max  && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }
            if (count >  max) {
                sindex--;
            }
            return source.subSequence(0, sindex);
        };
    }

}
