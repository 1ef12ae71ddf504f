/*
 * Null-or-zero-length test for strings; whitespace counts as content, so " " is not empty.
 */
package zxlt.com.zxlt.mvp.uitls.compressimage;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
