// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge, not served): Java side of a
// handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
