/*
 * Normalises text in several steps. Trailing characters up to ' ' are cut, leading spaces and
 * newlines are removed, and long runs of newlines and spaces are shortened. An indent is then
 * rebuilt from the number of leading spaces. count carries that number from deleteStartSpace to
 * getFormatContent and is reset on each call.
 */
package zxlt.com.zxlt.mvp.uitls;

public class FormatContentUtils {

    private static int count;
    public static String getFormatContent(String contentText) {
        count=0;
        char[] chars = contentText.toCharArray();
        String substring = trimEnd(chars);
        // Spaces are stripped before newlines, so spaces that follow a leading newline stay in the
        // text and are not counted.
        String format = deleteStartSpace(substring);
        String newStr = deleteStartBr(format);
        newStr = deleteBr(newStr);
        newStr = deleteSpace(newStr);
        // Turns the leading-space count into an even indent: 2–3 give two spaces, 4–5 four, 6–7
        // six, more than 8 eight, and 0 or 1 none.
        if (count>8){
            return "        "+newStr;
        }else if (count>=2&&count<4){

            return "  "+newStr;
        }else if (count>=4&&count<6){

            return "    "+newStr;
        }else if (count>=6&&count<8){

            return "      "+newStr;
        }else {
            return newStr;
        }
    }

    private static String trimEnd(char[] chars) {
        int i = chars.length;
        while (i > 0 && chars[i - 1] <= ' ') {
            i--;
        }
        //去掉后面的空字符
        String substring;
        if (i < chars.length) {
            substring = new String(chars).substring(0, i);
        } else {
            substring = new String(chars);
        }
        return substring;
    }

    private static String deleteStartBr(String content) {
        if (content.startsWith("\n")) {
            return deleteStartBr(content.replaceFirst("\\n", ""));
        }
        return content;
    }

    private static String deleteStartSpace(String content){
        if (content.startsWith(" ")){
            count++;
            content = deleteStartSpace(content.replaceFirst(" ", ""));
        }

        return content;
    }

    private static String deleteBr(String content) {
        // Repeats until no run of three newlines is left, so four newlines become three and then
        // two.
        if (content.contains("\n\n\n")) {
            return deleteBr(content.replace("\n\n\n", "\n\n"));
        }
        return content;
    }

    private static String deleteSpace(String content) {
        if (content.contains("     ")) {
            return deleteSpace(content.replace("     ", "    "));
        }
        return content;
    }
}
