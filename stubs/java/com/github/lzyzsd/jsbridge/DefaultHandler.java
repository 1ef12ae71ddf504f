// Stand-in for com.github.lzyzsd.jsbridge.DefaultHandler (JsBridge, not served): takes the page's
// calls that name no registered handler and answers them with an empty result.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
