/*
 * Process-wide static fields with no accessors; unset, they read false, 0 and null.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

public class LocationBean {

    public static boolean ExpressionOrKeyboard;
    public static int myGridLocationID;
    public static String myLocationName;
}
