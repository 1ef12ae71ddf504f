// Plain stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl (Aliyun VOD upload
// service, not served and not reachable here). start() takes the queued files in turn on the main
// thread: onUploadStarted (where the app attaches the upload auth and address), then
// onUploadSucceed for a readable file that got an auth and address, else onUploadFailed with the
// reason. Nothing leaves this machine; the app's own backend gets the video id afterwards.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;

    /**
     * The context is ignored here, and start() later sends nothing over the network, unlike the
     * Aliyun SDK, which uploads each file to its storage service; success in this stub only means
     * the file is readable and an auth and address were set.
     */
    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    public List<UploadFileInfo> listFiles() {
        return new ArrayList<>(mFiles);
    }

    public void clearFiles() {
        mFiles.clear();
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    public void start() {
        mMainHandler.post(this::uploadNext);
    }

    private void uploadNext() {
        UploadFileInfo info = null;
        for (UploadFileInfo file : mFiles) {
            if (file.getStatus() == UploadFileInfo.UploadStatus.INIT) {
                info = file;
                break;
            }
        }
        if (info == null || mCallback == null) {
            return;
        }
        info.setStatus(UploadFileInfo.UploadStatus.UPLOADING);
        mCallback.onUploadStarted(info);
        File file = info.getFilePath() == null ? null : new File(info.getFilePath());
        if (file == null || !file.isFile() || !file.canRead()) {
            info.setStatus(UploadFileInfo.UploadStatus.FAILURE);
            mCallback.onUploadFailed(info, "FileNotExist", "The file can't be read: " + info.getFilePath());
        } else if (!info.hasUploadAuth()) {
            info.setStatus(UploadFileInfo.UploadStatus.FAILURE);
            mCallback.onUploadFailed(info, "InvalidArgument", "No upload auth and address were set");
        } else {
            info.setStatus(UploadFileInfo.UploadStatus.SUCCESS);
            mCallback.onUploadSucceed(info);
        }
        mMainHandler.post(this::uploadNext);
    }
}
