/*
 * Drives the reward publish screen. It loads the protocol, watermark flag and money range through
 * the model and forwards only successful results to the view. It also turns a map of picture paths
 * into storage object keys, uploading local files to the "toutiaoforum" bucket, and posts the
 * finished map on EventBus. Separate helpers delete an image from storage directly, or ask the
 * server to delete a video.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.RewardMoneyRangeBean;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardProtocolBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class RewardPublishPresenter extends BasePresenter<RewardPublishContract.RewardPublishView, RewardPublishContract.RewardPublishModel> {


    /**
     * Creates its own RewardPublishModel; the view is the only dependency passed in.
     */
    RewardPublishPresenter(RewardPublishContract.RewardPublishView rewardProtocolView) {
        super(new RewardPublishModel(), rewardProtocolView);
    }

    /**
     * 悬赏协议
     */
    public void postRewardProtocol() {
        // Unlike the preview presenter, this passes mView to RxTransformer.transform.
        mModel.postRewardProtocol().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<RewardProtocolBean>() {
            @Override
            public void onSuccess(RewardProtocolBean rewardProtocolBean) {
                // A non-success errnum shows the server message instead of binding the protocol.
                if ("E00000".equals(rewardProtocolBean.getErrnum())) {
                    mView.bindProtocol(rewardProtocolBean.getData());
                } else {
                    mView.showMessage(rewardProtocolBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.showMessage(errorMsg);
            }
        });

    }

    /**
     * 是否有图片水印预览
     */
    public void postRewardWatermark() {
        mModel.postRewardWatermark().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<RewardWatermarkBean>() {
            @Override
            public void onSuccess(RewardWatermarkBean rewardWatermarkBean) {
                // Only "E00000" reaches the view; other codes and failures leave the watermark
                // state unchanged.
                if ("E00000".equals(rewardWatermarkBean.getErrnum())) {
                    // is_water equal to 1 maps to true; any other value maps to false.
                    if (1 == rewardWatermarkBean.getData().getIs_water()) {
                        mView.bindWatermark(true);
                    } else {
                        mView.bindWatermark(false);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }


    public void postRewardMoneyRange() {
        mModel.postRewardMoneyRange().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<RewardMoneyRangeBean>() {
            @Override
            public void onSuccess(RewardMoneyRangeBean rewardMoneyRangeBean) {
                if ("E00000".equals(rewardMoneyRangeBean.getErrnum())) {
                    // Passed as max then min, matching bindMoneyRange's parameter order; failures
                    // and other codes change nothing.
                    mView.bindMoneyRange(rewardMoneyRangeBean.getData().getMax(), rewardMoneyRangeBean.getData().getMin());
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Keys are picture slots and the result map reuses them, so order survives. The result is
     * complete when its size equals the input size, and only then is one EventUploadPicture
     * posted. For example, with three entries of which one is a stored key, one a web URL and one
     * a local file, the first two fill two slots in the loop and the upload callback fills the
     * third and posts. If an upload fails, its slot stays empty and no event is posted for that
     * call.
     */
    public void uploadPicture(final Map<Integer, String> pictureList) {
        final Map<Integer, String> uploadPictureMap = new HashMap<>();
        // An empty input still posts an event, with an empty map, so the caller is not left
        // waiting.
        if (pictureList.size() == 0) {//没有要上传的图片  返回空

            EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
            return;
        }
        Log.i("wingyitu", "要上传的数量: " + pictureList.size());
        for (Map.Entry<Integer, String> entry : pictureList.entrySet()) {
            final int key = entry.getKey();
            final String imagePath = entry.getValue();
            // Paths starting with the bucket prefix are already object keys and are kept as they
            // are.
            if (imagePath.startsWith("toutiaoforum")) {
                // Entries are added under the map's lock because upload callbacks can also write
                // to the same map.
                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(key, imagePath);
                    // When no entry needs uploading, the event is posted from inside the loop on
                    // the last entry.
                    if (uploadPictureMap.size() == pictureList.size()) {//说明集合潜入完毕
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                }
                Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());

            } else if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {//网络图片
                // Recovers the object key from a displayed URL: BASE_IMAGE_URL +
                // "a/b.jpg?x-oss-process=style/sl_01" becomes "a/b.jpg".
                String replace = imagePath.replace(Configuration.BASE_IMAGE_URL, "");
                String finalPath = replace.replace("?x-oss-process=style/sl_01", "");

                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(key, finalPath);
                    if (uploadPictureMap.size() == pictureList.size()) {//说明集合潜入完毕
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                }
                Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
            } else {
                String object = UUID.randomUUID().toString();
                // The key starts with "toutiaoforum/", so the stored value matches the first
                // branch if the same path is passed in again.
                final String serverImageUrl = "toutiaoforum" + "/" + getImageObjectKey(object);
                // The arguments are the bucket, the object key inside it, and the local file to
                // read.
                PutObjectRequest put = new PutObjectRequest("toutiaoforum", serverImageUrl, imagePath);
                put.setProgressCallback((request, currentSize, totalSize) -> {
                });
                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        request.getObjectKey();

                        Log.i("wingyitu", "上传完成: ");
                        synchronized (uploadPictureMap) {
                            // Stores the object key built before the upload, not a URL.
                            uploadPictureMap.put(key, serverImageUrl);
                            Log.i("wingyitu", "总的需要传给后台的数量: " + uploadPictureMap.size());

                            if (uploadPictureMap.size() == pictureList.size()) {//说明集合潜入完毕
                                EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                            }
                        }


                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // No slot is filled here, so the completion check can never pass and no
                        // event is posted for this batch.
                        mView.onUploadError();
                    }
                });


            }

        }


    }

    /**
     * 根据uuid生成上传的文件名
     */
    private String getImageObjectKey(String uuid) {
        // Produces "yyyyMM/dd/<uuid>-<yyyyMMddssSSS>.jpg": month and day folders, then the UUID
        // and a stamp with seconds and milliseconds.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM/dd");
        String name = uuid;
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddssSSS");
        return simpleDateFormat.format(date) + "/" + name + "-" + simpleDateFormat2.format(date) + ".jpg";
    }

    //根据objectKey删除oss里面的图片
    public void deletePictureOnOSS(String imageUrl) {
        // imageUrl must be the object key inside the "toutiaoforum" bucket, not a full URL; the
        // delete is asynchronous and its outcome is only logged.
        Log.i("yitu", "deletePictureOnOSS: ");
        // 创建删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest("toutiaoforum", imageUrl);
        // 异步删除
        MyApplication.oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.i("yitu", "delete success!");
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.i("yitu", "delete failure");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Either exception may be null, so each is checked before use; service errors log
                // the codes returned by storage.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * 删除视频在oss文件
     */
    public void deleteVideoOnOSS(String vid, String tid) {
        // Asks the server to delete the video; both outcomes are ignored, so the caller gets no
        // confirmation.
        Map<String, String> map = new HashMap<>();
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", params[0]);
        map.put("vid", vid);
        map.put("tid", tid);
        map.put("expre", params[1]);
        ApiEngine.getInstance().getApiService().postDeleteVideoOnOSS(map).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * This overload also sends company and calls the company endpoint instead.
     */
    public void deleteVideoOnOSS(String vid, String tid, String company) {
        Map<String, String> map = new HashMap<>();
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", params[0]);
        map.put("expre", params[1]);
        map.put("vid", vid);
        map.put("tid", tid);
        map.put("company", company);
        // Like the two-argument version, the result is ignored whether the call succeeds or fails.
        ApiEngine.getInstance().getApiService().postDeleteVideoOnOSSCompany(map).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }
}
