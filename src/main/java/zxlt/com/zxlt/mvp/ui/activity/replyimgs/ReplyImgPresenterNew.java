/*
 * Sends forum replies with images and uploads the images to Alibaba OSS, reporting results to the
 * view or over EventBus. Reply, edit, nickname and watermark requests go through the model's
 * observables, composed with RxTransformer, and each server errnum picks a view callback. The
 * upload methods put local files into the "toutiaoforum" bucket under date-based keys made by
 * getImageObjectKey or getImageObjectKeyGif. Already-remote entries are turned back into object
 * keys without uploading. Each upload call keeps its own result map or list, guarded by
 * synchronized because OSS callbacks arrive asynchronously; completion is reported when the
 * collected count equals the input count.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.NickNameBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.event.EventShowMessage;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;
import zxlt.com.zxlt.mvp.uitls.compressimage.FileUtil;

public class ReplyImgPresenterNew extends BasePresenter<ReplyImgContractNew.ReplyImgViewNew, ReplyImgContractNew.ReplyImgModelNew> {

    /**
     * The presenter creates its own ReplyImgModelNew, so callers supply only the view.
     */
    public ReplyImgPresenterNew(ReplyImgContractNew.ReplyImgViewNew view) {
        super(new ReplyImgModelNew(), view);
    }

    //发表问题回复
    public void sendContentReplyImg(String publicAt, String fid, String tid, String contentPublic, String attachment, String isSupplement) {
        // length() counts UTF-16 units, so 5001 units is rejected here and no request is sent; the
        // view gets the limit message instead.
        if (contentPublic.length() > 5000) {
            mView.showResult("请发布5000字以下内容");
            return;
        }
        mModel.getContentReplyImg(publicAt, fid, tid, contentPublic, attachment, isSupplement).compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<ReplyBean>() {
            @Override
            public void onSuccess(ReplyBean bean) {
                // Publish images are deleted on any server response, before errnum is checked, so
                // a rejected reply also clears them.
                FileUtil.deletePublishImage();
                String errnum = bean.getErrnum();
                String errmsg = bean.getErrmsg();
                // errmsg is both posted on EventBus and shown through the view in every branch
                // below.
                EventBus.getDefault().post(new EventShowMessage(errmsg));
                // E00000 hands the result back to the activity and E10000 clears it; any other
                // code only shows the message.
                switch (errnum) {
                    case "E00000":
                        mView.showResult(errmsg);
                        mView.returnResultToAct();
                        break;
                    case "E10000":
                        mView.showResult(errmsg);
                        mView.cleanAct();
                        break;
                    default:
                        mView.showResult(errmsg);
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure only posts the message; the view is not told, and publish
                // images are kept.
                EventBus.getDefault().post(new EventShowMessage(msg));
            }
        });
    }


    public void getNickName() {
        mModel.getPublishNickname().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<NickNameBean>() {
            @Override
            public void onSuccess(NickNameBean nickNameBean) {
                // Only E00000 binds the username; other codes and failures leave the view
                // unchanged.
                if ("E00000".equals(nickNameBean.getErrnum())) {
                    mView.bindNickName(nickNameBean.getData().getUsername());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //编辑问题回复
    public void sendEditContentReplyImg(String publicAt, String tid, String pid, String contentPublic, String attachment) {
        // Same 5000-unit limit as sendContentReplyImg, checked before any request.
        if (contentPublic.length() > 5000) {
            mView.showResult("请发布5000字以下内容");
            return;
        }
        mModel.getEditContentReplyImg(publicAt, tid, pid, contentPublic, attachment).compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<ReplyBean>() {
            @Override
            public void onSuccess(ReplyBean bean) {
                // From here the handling matches sendContentReplyImg: images deleted, message
                // posted, then E00000 returns the result, E10000 clears, anything else only shows
                // errmsg.
                FileUtil.deletePublishImage();
                String errnum = bean.getErrnum();
                String errmsg = bean.getErrmsg();
                EventBus.getDefault().post(new EventShowMessage(errmsg));
                switch (errnum) {
                    case "E00000":
                        mView.showResult(errmsg);
                        mView.returnResultToAct();
                        break;
                    case "E10000":
                        mView.showResult(errmsg);
                        mView.cleanAct();
                        break;
                    default:
                        mView.showResult(errmsg);
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                EventBus.getDefault().post(new EventShowMessage(msg));
            }
        });
    }

    //悬赏提交回复
    public void postRewardAddReply(String tid, String pfid, String message, String isanonymous, String is_supplement, List<String> fileKey) {
        // Unlike the reply methods, transform() is called here without the view.
        mModel.postRewardAddReply(tid, pfid, message, isanonymous, is_supplement, fileKey).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Both E00000 and E10000 count as success here, so E10000 does not trigger
                // cleanAct as it does for plain replies.
                if ("E00000".equals(baseResponse.getErrnum()) || "E10000".equals(baseResponse.getErrnum())) {
                    mView.bindRewardAddReply();
                } else {
                    mView.showResult(baseResponse.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }


    //悬赏修改回复提交
    public void postRewardAddReplyEdit(String tid, String pid, String pfid, String message, String isanonymous, List<String> fileKey) {
        mModel.postRewardAddReplyEdit(tid, pid, pfid, message, isanonymous, fileKey).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Same success rule as postRewardAddReply: E00000 or E10000 calls
                // bindRewardAddReply, any other code shows errmsg.
                if ("E00000".equals(baseResponse.getErrnum()) || "E10000".equals(baseResponse.getErrnum())) {
                    mView.bindRewardAddReply();
                } else {
                    mView.showResult(baseResponse.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }

    //上传到阿里服务器
    public void uploadPicture(final Map<Integer, String> pictureList) {
        // Keyed by the caller's position key, so the result keeps each picture's slot whatever
        // order the uploads finish in.
        final Map<Integer, String> uploadPictureMap = new HashMap<>();
        // An empty input still posts one EventUploadPicture, with an empty map, so listeners
        // always get an answer.
        if (pictureList.size() == 0) {
            EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
            return;
        }
        Log.i("wingyitu", "要上传的数量: " + pictureList.size());
        for (Map.Entry<Integer, String> entry : pictureList.entrySet()) {
            final int key = entry.getKey();//坐标
            String path = entry.getValue();//图片路径
            // An entry that already starts with "toutiaoforum" is an object key from an earlier
            // upload and is kept unchanged.
            if (path.startsWith("toutiaoforum")) {
                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(key, path);
                    // Keys of the input map are unique, so the size reaches pictureList.size() at
                    // most once and the event is posted at most once, by whichever branch or
                    // callback adds the last entry.
                    if (uploadPictureMap.size() == pictureList.size()) {
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                }
                Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
            } else if (path.startsWith("http://") || path.startsWith("https://")) {
                // Strips the base image URL and the OSS style suffix to recover the object key,
                // e.g. "<base>toutiaoforum/a.jpg?x-oss-process=style/sl_01" becomes
                // "toutiaoforum/a.jpg".
                String url = path.replace(Configuration.BASE_IMAGE_URL, "").replace("?x-oss-process=style/sl_01", "");
                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(key, url);
                    if (uploadPictureMap.size() == pictureList.size()) {
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                }
                Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
            } else {
                // The key always ends in .jpg here, whatever the file's extension; bucket and key
                // prefix are both "toutiaoforum".
                final String img_url = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                PutObjectRequest put = new PutObjectRequest("toutiaoforum", img_url, path);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                // The upload runs asynchronously, so the loop returns before any result, and the
                // map may be filled from callback threads.
                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        request.getObjectKey();
                        Log.i("wingyitu", "上传完成: ");
                        synchronized (uploadPictureMap) {
                            // The generated key is stored under the picture's position, not the
                            // request's returned key.
                            uploadPictureMap.put(key, img_url);
                            Log.i("wingyitu", "总的需要传给后台的数量: " + uploadPictureMap.size());
                            if (uploadPictureMap.size() == pictureList.size()) {//上传完成
                                EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // A failed upload adds no entry, so the map never reaches the input size
                        // and no EventUploadPicture is posted for this call; only the message
                        // event is sent.
                        EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));

                    }
                });
            }
        }
    }

    //上传到阿里服务器
    public void startUpImgs(final List<String> editImageList) {
        // Results are added in completion order, so the list order need not match editImageList.
        final List<String> aliImgUrls = new ArrayList<>();
        // A null or empty list starts no upload and never calls the view.
        if (editImageList != null && editImageList.size() > 0) {
            for (String imgUrl : editImageList) {
                String img_url = "";
                // The extension is taken from the path and lowercased, so "a.GIF" gets a .gif key;
                // an empty extension falls back to a .jpg key.
                String extension = MimeTypeMap.getFileExtensionFromUrl(imgUrl).toLowerCase();
                if (!TextUtils.isEmpty(extension)) {
                    if ("gif".equals(extension)) {
                        img_url = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                    } else {
                        img_url = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                    }
                } else {
                    img_url = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                }
                // Every entry is treated as a local file path; nothing is checked for an existing
                // remote URL here.
                PutObjectRequest put = new PutObjectRequest("toutiaoforum", img_url, imgUrl);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                final String finalImg_url = img_url;
                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        request.getObjectKey();
                        synchronized (aliImgUrls) {
                            aliImgUrls.add(finalImg_url);
                            // The view receives the list once every entry has uploaded; a failure
                            // leaves the count short, so setReleaseContent is not called.
                            if (editImageList.size() == aliImgUrls.size()) {//上传完成
                                mView.setReleaseContent(aliImgUrls);
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));

                    }
                });
            }
        }
    }

    //上传到阿里服务器
    public void startUpImgsNew(final List<String> editImageList) {
        // allRemote stays true only when every entry is already a remote URL; then the view gets the
        // list at once, and a null or empty list also yields one call with an empty list.
        boolean allRemote = true;
        final List<String> aliImgUrls = new ArrayList<>();
        if (editImageList != null && editImageList.size() > 0) {
            for (String imgUrl : editImageList) {
                // Remote URLs are turned into object keys at once, with the same prefix and style
                // stripping as uploadPicture.
                if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
                    String url = imgUrl.replace(Configuration.BASE_IMAGE_URL, "").replace("?x-oss-process=style/sl_01", "");
                    synchronized (aliImgUrls) {
                        aliImgUrls.add(url);
                    }
                } else {
                    // Any local file clears allRemote, so the view is notified from the upload
                    // callback instead of at the end.
                    allRemote = false;
                    String img_url = "";
                    String extension = MimeTypeMap.getFileExtensionFromUrl(imgUrl).toLowerCase();
                    if (!TextUtils.isEmpty(extension)) {
                        if ("gif".equals(extension)) {
                            img_url = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                        } else {
                            img_url = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                        }
                    } else {
                        img_url = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                    }
                    // Each local entry is uploaded under a fresh UUID-based key, .gif for gif
                    // extensions and .jpg otherwise.
                    PutObjectRequest put = new PutObjectRequest("toutiaoforum", img_url, imgUrl);
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }
                    });
                    final String finalImg_url = img_url;
                    MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            request.getObjectKey();
                            // The lock also covers the remote entries added in the loop, since
                            // callbacks may run while the loop is still adding them.
                            synchronized (aliImgUrls) {
                                aliImgUrls.add(finalImg_url);
                                Log.i("yituwing", "editImageList: " + editImageList.size());
                                Log.i("yituwing", "aliImgUrls: " + aliImgUrls.size());
                                // Remote entries are already counted, so with two URLs and one
                                // file the list reaches size 3 after that one upload. The list
                                // holds remote keys in input order, then uploaded keys in
                                // completion order.
                                if (editImageList.size() == aliImgUrls.size()) {//上传完成
                                    mView.setEditReleaseContent(aliImgUrls);
                                }
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                        }
                    });
                }
            }
        }
        // With only remote entries no callback will fire, so the view is called here; with any
        // local entry this is skipped to avoid a second call.
        if (allRemote) {
            mView.setEditReleaseContent(aliImgUrls);
        }
    }

    public void postRewardWatermark() {
        mModel.postRewardWatermark().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<RewardWatermarkBean>() {
            @Override
            public void onSuccess(RewardWatermarkBean rewardWatermarkBean) {
                if ("E00000".equals(rewardWatermarkBean.getErrnum())) {
                    // An is_water of 1 enables the watermark and any other value disables it;
                    // non-E00000 codes and failures leave the view untouched.
                    if (1 == rewardWatermarkBean.getData().getIs_water()) {
                        mView.bindWatermark(true);
                    } else {
                        mView.bindWatermark(false);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * The key is "yyyyMM/dd" folders, then the UUID, then a "yyyyMMddssSSS" stamp and ".jpg". The
     * stamp has seconds and milliseconds but no hours or minutes, so uniqueness rests on the UUID.
     * Formatters are created per call, not shared.
     */
    private String getImageObjectKey(String filename) {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMM/dd");
        String header = sf.format(d);

        sf = new SimpleDateFormat("yyyyMMddssSSS");
        String tail = sf.format(d);

        return header + "/" + filename + tail + ".jpg";//最终上传的jpg后缀
    }

    /**
     * Same key layout as getImageObjectKey, with a ".gif" ending so animated images keep their
     * type.
     */
    private String getImageObjectKeyGif(String filename) {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMM/dd");
        String header = sf.format(d);

        sf = new SimpleDateFormat("yyyyMMddssSSS");
        String tail = sf.format(d);

        return header + "/" + filename + tail + ".gif";
    }
}
