// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction (JsBridge, not served): answers the
// page's call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
