/*
 * Drives the merchant publish screen: uploads images to storage through MyApplication.oss,
 * requests video upload credentials, records video metadata, and posts new or edited entries,
 * reporting each outcome to the view. Image uploads run asynchronously, and each batch reaches the
 * view once, when the collected key list grows to the input size. Server replies are checked by
 * errnum: only E00000 forwards data, and after a publish or edit E10000 closes the screen. Request
 * failures go to showMessage, while image upload failures are posted as an EventBus message.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.publish;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;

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
import zxlt.com.zxlt.mvp.event.EventShowMessage;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.MerchantPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.uitls.compressimage.FileUtil;

/**
 * desc: 商家资讯发布资讯
 */
public class MerchantPublishPresenter extends BasePresenter<MerchantPublishContract.MerchantPublishView, MerchantPublishContract.MerchantPublishModel> {

    /**
     * Each presenter creates its own MerchantPublishModel and passes it with the view to
     * BasePresenter, which exposes them as mModel and mView.
     */
    MerchantPublishPresenter(MerchantPublishContract.MerchantPublishView merchantPublishView) {
        super(new MerchantPublishModel(), merchantPublishView);
    }

    public void postMerchantPublish(String company, String subject, String message, List<String> files, String vid) {
        // The compressed images are deleted and errmsg is shown for any reply code; E00000 binds
        // the returned data, E10000 closes the activity, and any other code only shows the
        // message.
        mModel.postMerchantPublish(company, subject, message, files, vid)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MerchantPublishBean>() {
                    @Override
                    public void onSuccess(MerchantPublishBean response) {
                        //删除压缩后的图片
                        FileUtil.deletePublishImage();
                        mView.showMessage(response.getErrmsg());
                        if ((response.getErrnum()).equals("E00000")) {
                            mView.bindPublishData(response.getData());
                        } else if ("E10000".equals(response.getErrnum())) {
                            mView.closeActivity();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }


    /**
     * Same handling as postMerchantPublish, for editing an existing item by tid.
     */
    public void postEditMerchantPublish(String company, String subject, String message, List<String> files, String vid, String tid) {
        // Differs from postMerchantPublish only in the model call, which also sends tid.
        mModel.postEditMerchantPublish(company, subject, message, files, vid, tid)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<MerchantPublishBean>() {
                    @Override
                    public void onSuccess(MerchantPublishBean response) {
                        //删除压缩后的图片
                        FileUtil.deletePublishImage();
                        mView.showMessage(response.getErrmsg());
                        if ((response.getErrnum()).equals("E00000")) {
                            mView.bindPublishData(response.getData());
                        } else if ("E10000".equals(response.getErrnum())) {
                            mView.closeActivity();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });

    }

    //	发布接口上传图片
    public void startUpImgs(final List<String> stringList) {

        Log.i("wingyitu", "stringList.size(): " + (stringList == null ? 0 : stringList.size()));
        final List<String> aliImgUrls = new ArrayList<>();
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                String imagePath = stringList.get(i);
                //获取图片类型
                String mimeType = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
                String objectKey;
                //做一下非空判断
                if (!TextUtils.isEmpty(mimeType)) {
                    if ("gif".equals(mimeType)) {//gif图片
                        // Key shape: the toutiaoforum prefix, a year-month folder, a day folder,
                        // then the UUID followed by the timestamp and extension.
                        objectKey = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                    } else {//普通图片
                        objectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());//返回的是这个图片存在oss中的地址
                    }
                } else {
                    objectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());//返回的是这个图片存在oss中的地址
                }
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest("toutiaoforum", objectKey, imagePath);
                // 异步上传时可以设置进度回调
                put.setProgressCallback((request, currentSize, totalSize) -> {

                });
                // Holds the object key, not a full URL; it is final so that the callback can
                // capture it.
                final String serverImageUrl = objectKey;
                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Callbacks for separate uploads can finish on different threads, so the
                        // add and the size comparison share one lock, and exactly one callback
                        // sees the count equal the input size.
                        synchronized (aliImgUrls) {
                            aliImgUrls.add(serverImageUrl);
                            request.getObjectKey();

                            Log.i("wingyitu", "aliImgUrls.size(): " + aliImgUrls.size());
                            // Compares against the caller's list, so that list must keep its size
                            // until every callback has run.
                            if (stringList.size() == aliImgUrls.size()) {
                                Log.i("wingyitu", "onSuccess: 开始请求接口");
                                mView.setReleaseContent(aliImgUrls);
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest requestt, ClientException clientExcepion, ServiceException serviceException) {
                        Log.i("yituwing", "onFailure: ");
                        // Only a message is posted; uploads that already succeeded stay in storage
                        // and nothing is retried.
                        EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                    }
                });
            }
        }
    }

    /**
     * 根据uuid生成图片名
     */
    private String getImageObjectKey(String uuid) {
        // Both keys use the same instant: yyyyMM/dd gives nested month and day folders, and the
        // yyyyMMddssSSS suffix adds date, seconds and milliseconds after the UUID.
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMM/dd");
        String time = sf.format(d);
        //时间戳(确保唯一性，客户端可能生成uuid相同)
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddssSSS");
        String format = simpleDateFormat.format(d);
        return time + "/" + uuid + format + ".jpg";
    }

    /**
     * Same key layout as getImageObjectKey, except for the .gif extension.
     */
    private String getImageObjectKeyGif(String uuid) {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMM/dd");
        String time = sf.format(d);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddssSSS");
        String format = simpleDateFormat.format(d);
        return time + "/" + uuid + format + ".gif";
    }

    //更新上传状态
    public void startUpVideo(String videoPath) {
        List<String> videoList = new ArrayList<String>();
        videoList.add(videoPath);
        mView.setReleaseVideo(videoList);
    }

    // 只上传本地图片，用作编辑图片使用，其它的依旧
    public void startUpImgsNew(final List<String> stringList) {
        final List<String> aliImgUrlsNew = new ArrayList<>();
        // Stays true only while no local path has been seen; it decides whether the view is called
        // synchronously at the end.
        boolean isImageRes = true;
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {


                String mimeTypeN = stringList.get(i);
                if (mimeTypeN.startsWith("http://") || mimeTypeN.startsWith("https://")) {
                    // Strips the BASE_IMAGE_URL prefix and the style query, so BASE_IMAGE_URL +
                    // a/b.jpg?x-oss-process=style/sl_01 becomes a/b.jpg.
                    String aliImageSrc = stringList.get(i).replace(Configuration.BASE_IMAGE_URL, "").replace("?x-oss-process=style/sl_01", "");
                    synchronized (aliImgUrlsNew) {
                        aliImgUrlsNew.add(aliImageSrc);
                    }
                } else {
                    isImageRes = false;
                    String imagePath = stringList.get(i);
                    String mimeType = MimeTypeMap.getFileExtensionFromUrl(imagePath).toLowerCase();
                    String objectKey;
                    //做一下非空判断
                    if (!TextUtils.isEmpty(mimeType)) {
                        //gif图片
                        if ("gif".equals(mimeType)) {
                            objectKey = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                        } else {//普通图片
                            objectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());//返回的是这个图片存在oss中的地址
                        }
                    } else {
                        objectKey = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());//返回的是这个图片存在oss中的地址
                    }
                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest("toutiaoforum", objectKey, imagePath);
                    // 异步上传时可以设置进度回调
                    put.setProgressCallback((request, currentSize, totalSize) -> {

                    });
                    final String serverImageUrl = objectKey;
                    MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            request.getObjectKey();
                            synchronized (aliImgUrlsNew) {
                                aliImgUrlsNew.add(serverImageUrl);
                                // The target count includes the remote entries added
                                // synchronously: with 2 remote and 1 local path, the view is
                                // called when the list reaches 3.
                                if (stringList.size() == aliImgUrlsNew.size()) {
                                    mView.setEditReleaseContent(aliImgUrlsNew);
                                }
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest requestt, ClientException clientExcepion, ServiceException serviceException) {
                            EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                        }
                    });
                }
            }
        }
        //全部为网络图片，无需上传
        if (isImageRes) {
            mView.setEditReleaseContent(aliImgUrlsNew);
        }
    }

    /**
     * Only E00000 passes videoPath on to startUpVideo. Any other code shows the upload-failed
     * message.
     */
    public void updateVideoParams(LocalMedia mVideoFile, VoucherBean voucherBean, long mVideoSize, String format, String videoPath) {
        // On E00000 the same videoPath that was passed in is handed to startUpVideo.
        mModel.updateVideoParams(mVideoFile, voucherBean, mVideoSize, format, videoPath)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if ("E00000".equals(response.getErrnum())) {
                            startUpVideo(videoPath);
                        } else {
                            mView.showMessage("视频上传失败，请检查网络或稍后重试...");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    /**
     * The view receives the voucher only when requestId, uploadAddress and uploadAuth are all
     * non-empty; a voucher with any of them missing is reported as a failed video upload.
     */
    public void getVideoAuth(String filename, String size) {
        mModel.getVideoAuth(filename, size)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<VoucherBean>() {
                    @Override
                    public void onSuccess(VoucherBean response) {
                        if (!StringUtils.isEmpty(response.getRequestId()) && !StringUtils.isEmpty(response.getUploadAddress()) && !StringUtils.isEmpty(response.getUploadAuth())) {
                            mView.bindVideoAuth(response);
                        } else {
                            mView.showMessage("视频上传失败，请检查网络或稍后重试...");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
}
