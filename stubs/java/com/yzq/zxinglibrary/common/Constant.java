// Stand-in for com.yzq.zxinglibrary.common.Constant (zxing scanner library, not served): the extra
// keys of the scan screen.
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    public static final String CODED_CONTENT = "codedContent";
}
