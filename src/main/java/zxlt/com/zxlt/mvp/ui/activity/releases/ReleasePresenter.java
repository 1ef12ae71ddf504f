/*
 * Presenter for the post-publishing screen: it loads forum circle data, uploads local images to an
 * OSS bucket, submits new or edited posts and drives the video voucher and parameter steps,
 * reporting each outcome back to the view. Server calls go through the model's observables, and a
 * response with errnum "E00000" counts as success. Image uploads run asynchronously and collect
 * object keys into a list local to each call, guarded by synchronized. The view receives the keys
 * only once the list size equals the number of input paths. Upload failures are posted to EventBus
 * as EventShowMessage rather than sent to the view.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.entity.ReleaseBean;
import zxlt.com.zxlt.mvp.event.EventShowMessage;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.uitls.compressimage.FileUtil;

public class ReleasePresenter extends BasePresenter<ReleaseContract.ReleaseView, ReleaseContract.ReleaseModel> {

    public ReleasePresenter(ReleaseContract.ReleaseView view) {
        // The presenter always builds its own ReleaseModel, so every instance talks to the same
        // model type and only the view is supplied by the caller.
        super(new ReleaseModel(), view);
    }


    /**
     * 获取论坛圈子板块等信息
     */
    public void sendForumData() {
        mModel.getCircleData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<CircleBean>() {

                    @Override
                    public void onSuccess(CircleBean circleBean) {
                        String errnum = circleBean.getErrnum();
                        String errmsg = circleBean.getErrmsg();
                        switch (errnum) {
                            // Only "E00000" passes the circle list to the view; any other code
                            // shows the server's errmsg instead.
                            case "E00000":
                                //保存发帖的信息
                                List<CircleBean.DataBean> data = circleBean.getData();
                                mView.saveCircleData(data);
                                break;
                            default:
                                mView.showResult(errmsg);
                                break;

                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });
    }

    /**
     * 用户发帖
     */
    public void sendUserContentRelease(String forumId, String releaseType, String title, String circleId, String sectionId, String cont, String imgUrl, String videoUrl) {
        // The limit counts String.length() units: 5000 passes, 5001 shows the warning and no
        // request is sent.
        if (cont.length() > 5000) {
            mView.showResult("请发布5000字以下内容");
            return;
        }
        mModel.getUserRelease(forumId, releaseType, title, circleId, sectionId, cont, imgUrl, videoUrl)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReleaseBean>() {

                    @Override
                    public void onSuccess(ReleaseBean releaseBean) {
                        // Local publish images are deleted on every server response, whatever the
                        // errnum, but not when the request itself fails in onFailure.
                        FileUtil.deletePublishImage();
                        // "E00000" closes the screen with the returned data and "E10000" closes it
                        // without data. Any other code only shows the message and leaves the
                        // screen open, so the user can retry.
                        switch (releaseBean.getErrnum()) {
                            case "E00000":
                                mView.showResult(releaseBean.getErrmsg());
                                ReleaseBean.DataBean data = releaseBean.getData();
                                mView.closeActivity(data);
                                break;
                            case "E10000":
                                mView.showResult(releaseBean.getErrmsg());
                                mView.closeActivity();
                                break;
                            default:
                                mView.showResult(releaseBean.getErrmsg());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });


    }


    /**
     * 上传图片
     */
    public void startUpImgs(List<String> picNames) {

        Log.i("wingyitu", "待上传图片数量: " + picNames.size());

        // Holds the object keys of confirmed uploads, in the order the callbacks complete rather
        // than the input order.
        List<String> aliImgUrls = new ArrayList<>();

        if (picNames != null && picNames.size() > 0) {

            for (String picName : picNames) {
                File file = new File(picName);

                // Width and height in pixels; a zero in either slot means the file could not be
                // read as an image.
                int[] imageSize = ImageUtils.getSize(file);//图片尺寸

                // The size test uses integer kilobytes: a 5119-byte file gives 4 and is rejected,
                // while 5120 bytes gives 5 and is accepted.
                if (FileUtils.isFileExists(picName) && imageSize[0] != 0 && imageSize[1] != 0 && file.length() / 1024 >= 5) {
                    //图片必须存在且尺寸大小不能为零
                    String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(picName);
                    String imageObjectKey = null;
                    // The extension is lowercased, so "PHOTO.GIF" and "a.gif" both get a .gif key.
                    // An empty extension or any other extension falls back to a .jpg key.
                    String s = extensionFromUrl.toLowerCase();
                    if (!TextUtils.isEmpty(s)) {
                        if ("gif".equals(s)) {
                            imageObjectKey = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                        } else {
                            imageObjectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                        }

                    } else {
                        imageObjectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                    }

                    // The bucket name and the key prefix are the same string, so every key stored
                    // in the list starts with "toutiaoforum/".
                    PutObjectRequest putObjectRequest = new PutObjectRequest("toutiaoforum", imageObjectKey, picName);
                    // With CRC64 enabled, the result carries both the client and server checksums
                    // that onSuccess compares.
                    putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
                    putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {

                    });
                    // The anonymous callback needs an effectively final copy of the key built in
                    // this iteration.
                    String finalImageObjectKey = imageObjectKey;
                    MyApplication.oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            String objectKey = request.getObjectKey();
                            Log.i("wingyitu", "getStatusCode: " + result.getStatusCode());
                            Log.i("wingyitu", "getClientCRC: " + result.getClientCRC());
                            Log.i("wingyitu", "getServerCRC: " + result.getServerCRC());
                            Log.i("wingyitu", "getObjectKey: " + objectKey);
                            // Both a matching CRC and HTTP 200 are required. Otherwise the key is
                            // not added, so the list can never reach the input size and
                            // setReleaseContent is never called for this batch.
                            if (result.getClientCRC().equals(result.getServerCRC()) && result.getStatusCode() == 200) {
                                Log.i("wingyitu", "equals: ");
                                // Callbacks from several uploads may arrive concurrently. The add
                                // and the size check share one lock, so exactly one callback sees
                                // the final count: with three paths, the third confirmed upload
                                // makes the size 3 and delivers the list.
                                synchronized (aliImgUrls) {
                                    aliImgUrls.add(finalImageObjectKey);
                                    Log.i("wingyitu", "上传图片成功数量: " + aliImgUrls.size());
                                    if (picNames.size() == aliImgUrls.size()) {
                                        mView.setReleaseContent(aliImgUrls);//设置图片
                                    }
                                }
                            } else {
                                EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            Log.i("yituwing", "onFailure: ");
                            EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                        }
                    });
                } else {
                    // Returning stops the loop, so later paths are never uploaded. Uploads already
                    // started still finish, but the list stays short of the input size.
                    EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                    return;
                }
            }


        }
    }

    /**
     * 获取存到ali的图片对象名
     *
     * @return
     */
    private String getImageObjectKey(String uuid) {

        Date date = new Date();
        // The same Date feeds both parts, giving keys shaped like
        // yyyyMM/dd/<uuid><yyyyMMddssSSS>.jpg. The suffix pattern holds seconds and milliseconds
        // but no hours or minutes, so uniqueness rests on the UUID.
        return new SimpleDateFormat("yyyyMM/dd").format(date) + "/" + uuid + new SimpleDateFormat("yyyyMMddssSSS").format(date) + ".jpg";

    }

    /**
     * 获取存到ali的图片对象名GIF
     *
     * @return
     */
    private String getImageObjectKeyGif(String uuid) {
        Date date = new Date();
        // Same key layout as getImageObjectKey, differing only in the .gif extension.
        return new SimpleDateFormat("yyyyMM/dd").format(date) + "/" + uuid + new SimpleDateFormat("yyyyMMddssSSS").format(date) + ".gif";

    }

    /**
     * 上传视频
     */

    public void startUpVideo(String fileName) {
        // Nothing is uploaded here: the given path is wrapped in a one-element list and handed
        // straight to the view.
        List<String> videoUrl = new ArrayList<>();
        videoUrl.add(fileName);
        mView.setReleaseVideo(videoUrl);
    }

    /**
     * 上传图片
     */
    public void startUpImgsNew(List<String> picNames) {
        // 全部是网络图片时直接回调
        boolean isNetImgs = true;
        // Collects both reused remote keys and newly uploaded keys; its size is compared with the
        // input size to decide when to call back.
        List<String> aliImgUrlsNew = new ArrayList<>();
        if (picNames != null && picNames.size() > 0) {
            for (String picName : picNames) {
                // 处理图片的前缀
                String replace = picName.replace(Configuration.BASE_IMAGE_URL, "");
                String replace1 = replace.replace("?x-oss-process=style/sl_01", "");
                // The http/https check uses the original path, not the stripped one, so only
                // remote entries contribute a reused key.
                if (picName.startsWith("http://") || picName.startsWith("https://")) {//网络图片
                    synchronized (aliImgUrlsNew) {
                        aliImgUrlsNew.add(replace1);
                    }
                } else {
                    // Any local path clears the flag, so the final callback must then come from an
                    // upload's onSuccess instead of the check after the loop.
                    isNetImgs = false;
                    String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(picName);
                    String imageObjectKey = null;
                    String s = extensionFromUrl.toLowerCase();
                    if (!TextUtils.isEmpty(s)) {
                        if ("gif".equals(s)) {
                            imageObjectKey = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                        } else {
                            imageObjectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                        }

                    } else {
                        imageObjectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                    }

                    // Unlike startUpImgs, this upload has no existence, dimension, size or CRC
                    // checks, and onSuccess does not inspect the status code.
                    PutObjectRequest putObjectRequest = new PutObjectRequest("toutiaoforum", imageObjectKey, picName);
                    putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
                    });
                    String finalImageObjectKey = imageObjectKey;
                    MyApplication.oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            request.getObjectKey();
                            synchronized (aliImgUrlsNew) {
                                aliImgUrlsNew.add(finalImageObjectKey);

                                // Remote entries already in the list count toward the total. With
                                // two remote images and one local image, the local upload's
                                // success raises the size to 3 and triggers the callback.
                                if (picNames.size() == aliImgUrlsNew.size()) {

                                    mView.setEditReleaseContent(aliImgUrlsNew);//设置图片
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
        // This also fires with an empty list when picNames is null or empty, because the flag
        // starts true.
        if (isNetImgs) {
            mView.setEditReleaseContent(aliImgUrlsNew);//设置图片
        }


    }

    /**
     * 编辑帖子
     *
     * @param forumId
     * @param releaseType
     * @param title
     * @param parentId
     * @param circleId
     * @param contentId
     * @param sourceType
     * @param content
     * @param imgUrl
     * @param videoUrl
     */
    public void sendEditContentReleaseNew(String forumId, String releaseType, String title, String parentId, String circleId, String contentId, String sourceType, String content, String imgUrl, String videoUrl) {
        // Same 5000-unit content limit as a new post, checked before any request is made.
        if (content.length() > 5000) {
            mView.showResult("请发布5000字以下内容");
            return;
        }
        mModel.getEditRelease(forumId, releaseType, title, parentId, circleId, contentId, sourceType, content, imgUrl, videoUrl)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReleaseBean>() {

                    @Override
                    public void onSuccess(ReleaseBean releaseBean) {

                        // As with new posts, local publish images are cleared on any server
                        // response, before the errnum is examined.
                        FileUtil.deletePublishImage();


                        switch (releaseBean.getErrnum()) {
                            case "E00000":
                                mView.showResult(releaseBean.getErrmsg());
                                ReleaseBean.DataBean data = releaseBean.getData();
                                mView.closeActivity(data);
                                break;
                            case "E10000":
                                mView.showResult(releaseBean.getErrmsg());
                                mView.closeActivity();
                                break;
                            default:
                                mView.showResult(releaseBean.getErrmsg());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });


    }

    /**
     * Requests an upload voucher for the video's file name and size. The view receives it only
     * when requestId, uploadAddress and uploadAuth are all non-empty.
     */
    public void getVideoAuth(String filename, String size) {
        mModel.getVideoAuth(filename, size)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<VoucherBean>() {
                    @Override
                    public void onSuccess(VoucherBean voucherBean) {
                        // A voucher missing any of the three fields is treated as a failed upload,
                        // with a generic message instead of the server's.
                        if (StringUtils.isEmpty(voucherBean.getRequestId()) || StringUtils.isEmpty(voucherBean.getUploadAddress()) || StringUtils.isEmpty(voucherBean.getUploadAuth())) {
                            mView.showResult("视频上传失败，请检查网络或稍后重试...");
                        } else {
                            mView.bindVideoAuth(voucherBean);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });
    }

    /**
     * Sends the media, voucher, size and paths to the server. Only on "E00000" does it call
     * startUpVideo with uploadVideoPath, which hands that path to the view.
     */
    public void updateVideoParams(LocalMedia media, VoucherBean voucherBean, long videoSize, String fileName, String uploadVideoPath) {
        mModel.updateVideoParams(media, voucherBean, videoSize, fileName, uploadVideoPath)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if ("E00000".equals(baseResponse.getErrnum())) {
                            startUpVideo(uploadVideoPath);
                        } else {
                            // Any non-success errnum shows a generic video failure message; the
                            // server's errmsg is not used here.
                            mView.showResult("视频上传失败，请检查网络或稍后重试...");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showResult(message);
                    }
                });
    }
}
