/*
 * Stand-in for JsBridge's BridgeHandler (not served): native code that a page calls by name with
 * a data string; it may answer through the function.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
