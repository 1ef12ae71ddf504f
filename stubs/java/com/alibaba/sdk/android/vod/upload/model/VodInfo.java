// Plain stand-in for com.alibaba.sdk.android.vod.upload.model.VodInfo (Aliyun VOD upload SDK, not
// served): the video's details sent with an upload; the app sends none.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * Holds no fields in this stub, unlike the SDK's VodInfo with title and tags.
 */
public class VodInfo {
}
