/*
 * Static helpers: a distance formatter for two coordinate pairs, regex validators for passwords
 * and user ids, and a length counter that weights non-ASCII characters double.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.text.TextUtils;

/**
 * 通用工具类
 *
 */
public class CommonUtils {
    private final static double EARTH_RADIUS = 6378.137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * x is longitude and y latitude, both in degrees as strings; parseDouble throws on null or
     * non-numeric input. The haversine formula gives the great-circle distance on a sphere of
     * radius EARTH_RADIUS km.
     */
    public static String getDistance(String x1, String y1, String x2, String y2) {
        double radLat1 = rad(Double.parseDouble(y1));
        double radLat2 = rad(Double.parseDouble(y2));
        double a = radLat1 - radLat2;
        double b = rad(Double.parseDouble(x1)) - rad(Double.parseDouble(x2));
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000);
        // 换算为米并取整
        double ss = s / 10000;
        ss = ss * 1000;
        double round = Math.round(ss);
        String ssd;
        // Under 1 km the result is whole metres. Below 50 km it is km to one decimal: 12345 m →
        // Math.round(123.45) = 123 → 12.3 km. Anything further gets fixed text.
        if (round < 1000) {
            ssd = "  距您" + (int) round + "m";
        } else if (round >= 1000 && round < 50000) {
            round = Math.round(round / 100) / 10.0;

            ssd = "  距您" + round + "km";
        } else {
            ssd = "  距您50km以上";
        }
        return ssd;
    }

    /**
     * 大小写字母,数字,特殊字符,两者以上组合
     */
    public static boolean isPasswordRegex(String password) {
        //1到99位非空白字符
        String regex = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{1,99}$";
        // The lookaheads reject strings made only of uppercase letters, only lowercase, only
        // digits, or only symbols and underscores, so "abc123" passes and "abcdef" fails.
        return password.matches(regex);
    }


    /**
     * 用户id
     */
    public static boolean isIdRegex(String id) {
        // A letter followed by 3–15 letters or digits, 4 to 16 characters in all, so "a123" passes
        // and "1abc" fails.
        String regex = "^[a-zA-Z][0-9a-zA-Z]{3,15}$";
        return id.matches(regex);
    }

    // 计算已经输入的字数 一个汉字算两个字符
    public static int judgeTextLength(String inputStr) {
        int i_len = 0;// 返回的字符串长度
        if (TextUtils.isEmpty(inputStr)) {
            return 0;
        } else {
            // Counts UTF-16 units: any char at or above 128 counts 2, so "ab中" gives 4.
            for (int i = 0; i < inputStr.length(); i++) {
                if (inputStr.charAt(i) < 128) {
                    i_len += 1;
                } else {
                    i_len += 2;
                }
            }
        }
        return i_len;
    }


}
