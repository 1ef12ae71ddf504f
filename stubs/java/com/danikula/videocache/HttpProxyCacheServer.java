/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served by
 * the registry). It caches nothing: getProxyUrl hands back the video URL unchanged, so players
 * stream from the source directly.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        // The library returns a localhost proxy URL.
        return url;
    }
}
