// Stand-in for com.aliyun.vod.common.utils.StringUtils (Aliyun VOD upload SDK, not served).
package com.aliyun.vod.common.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
