/*
 * Handles the reward take-order screen's network work: submitting or editing a take-order, asking
 * whether a watermark applies, and turning a set of pictures into storage object keys. Each
 * request takes the model's Observable, composes it with RxTransformer and reports to mView
 * through a BaseObserver, where errnum "E00000" means success. uploadPicture fills a result map
 * with the same Integer keys as its input: stored keys pass through, full URLs are cut down to a
 * key, and local files are uploaded asynchronously. When the result map holds as many entries as
 * the input, it posts one EventUploadPicture on EventBus.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.takeorder;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.text.SimpleDateFormat;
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
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;

public class TakeOrderPrenster extends BasePresenter<TakeOrderContract.TakeOrderView, TakeOrderContract.TakeOrderModel> {

    /**
     * Package-private; the presenter always builds its own TakeOrderModel instead of receiving
     * one.
     */
    TakeOrderPrenster(TakeOrderContract.TakeOrderView mView) {
        super(new TakeOrderModel(), mView);
    }


    /**
     * 悬赏接单
     */
    public void postRewardTakeOrder(String tid, String content, List<String> imgs) {
        // Composed with RxTransformer.transform() without the view, unlike postRewardWatermark,
        // which passes mView.
        mModel.postRewardTakeOrder(tid, content, imgs).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {


                    @Override
                    public void onSuccess(BaseResponse tBaseResponse) {
                        // Constant-first equals means a null errnum falls through to the final
                        // branch. "E10000" shows the server message and then binds the audit
                        // state; any other code only shows the message.
                        if ("E00000".equals(tBaseResponse.getErrnum())) {
                            mView.bindTakeOrderSuccess();
                        } else if ("E10000".equals(tBaseResponse.getErrnum())) {
                            mView.showMessage(tBaseResponse.getErrmsg());
                            mView.bindTakeOrderAudit();
                        } else {
                            mView.showMessage(tBaseResponse.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(String text) {
                        // Failures that never reach a parsed response arrive here as ready text.
                        mView.showMessage(text);
                    }


                });
    }

    /**
     * 悬赏接单编辑
     */
    public void postRewardTakeOrderEdit(String id, String content, List<String> imgs) {
        // Uses the same result handling as postRewardTakeOrder, but it is keyed by the existing
        // order id instead of tid.
        mModel.postRewardTakeOrderEdit(id, content, imgs).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {


                    @Override
                    public void onSuccess(BaseResponse tBaseResponse) {
                        if ("E00000".equals(tBaseResponse.getErrnum())) {
                            mView.bindTakeOrderSuccess();
                        } else if ("E10000".equals(tBaseResponse.getErrnum())) {
                            mView.showMessage(tBaseResponse.getErrmsg());
                            mView.bindTakeOrderAudit();
                        } else {
                            mView.showMessage(tBaseResponse.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(String text) {
                        mView.showMessage(text);
                    }


                });
    }

    /**
     * 悬赏水印
     */
    public void postRewardWatermark() {
        // Unlike the two order calls, this one passes mView into the transformer.
        mModel.postRewardWatermark().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<RewardWatermarkBean>() {

            @Override
            public void onSuccess(RewardWatermarkBean rewardWatermarkBean) {
                // The view is told only on "E00000"; any other code leaves the current watermark
                // state unchanged.
                if ("E00000".equals(rewardWatermarkBean.getErrnum())) {
                    // Only the value 1 enables the watermark; every other value binds false.
                    if (1 == rewardWatermarkBean.getData().getIs_water()) {
                        mView.bindWatermark(true);
                    } else {
                        mView.bindWatermark(false);
                    }
                }

            }

            // A failure gives the user no feedback and does not change the watermark state.
            @Override
            public void onFailure(String text) {

            }
        });
    }

    /**
     * 上传编辑的图片集合
     */
    public void uploadPicture(final Map<Integer, String> pictureList) {
        // The loop and the upload callbacks both write to this map, so every write and size check
        // happens under its lock.
        final Map<Integer, String> uploadPictureMap = new HashMap<>();
        // With no entries the loop never runs and no completion check would fire, so an empty
        // event is posted right away.
        if (pictureList.size() == 0) {
            EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
            return;
        }
        Log.i("wingyitu", "要上传的数量: " + pictureList.size());
        for (Map.Entry<Integer, String> entry : pictureList.entrySet()) {
            final int key = entry.getKey();
            final String path = entry.getValue();
            // A path that already starts with the bucket prefix is a stored object key and is
            // copied as is.
            if (path.startsWith("toutiaoforum")) {
                //已在服务器上的图片，无需上传
                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(key, path);
                    // Each branch checks for completion, because the last entry may be filled by
                    // the loop or by an upload callback. For example, with three entries of which
                    // two are URLs and one is local, the loop leaves the size at 2 and the upload
                    // callback brings it to 3 and posts.
                    if (uploadPictureMap.size() == pictureList.size()) {
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                    Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
                }
            } else if (path.startsWith("http://") || path.startsWith("https://")) {
                // Removes the image base URL and the style suffix to recover the key. For example,
                // BASE_IMAGE_URL + "a/b.jpg?x-oss-process=style/sl_01" becomes "a/b.jpg".
                String pictureKey = path.replace(Configuration.BASE_IMAGE_URL, "")
                        .replace("?x-oss-process=style/sl_01", "");
                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(key, pictureKey);
                    if (uploadPictureMap.size() == pictureList.size()) {
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                    Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
                }
            } else {
                PutObjectRequest put;
                //本地图片，要上传
                final String pictureKey = "toutiaoforum/" +
                        getImageObjectKey(UUID.randomUUID().toString());
                // Arguments are bucket, object key and local file path.
                put = new PutObjectRequest("toutiaoforum", pictureKey, path);
                // Progress is received but not used.
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                });

                //进行上传
                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The return value is discarded; the key recorded is the one computed
                        // before the upload started.
                        request.getObjectKey();
                        Log.i("wingyitu", "上传完成: ");
                        synchronized (uploadPictureMap) {
                            uploadPictureMap.put(key, pictureKey);
                            Log.i("wingyitu", "总的需要传给后台的数量: " + uploadPictureMap.size());
                            if (uploadPictureMap.size() == pictureList.size()) {
                                EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                            }
                        }

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // After a failed upload the map can never reach the input size, so no
                        // EventUploadPicture is posted for this call; only onUploadError reports
                        // it.
                        mView.onUploadError();
                    }
                });
            }
        }
    }

    /**
     * 生成图片在oss服务器上的key值
     * 规则：yyyyMM/dd/uuid-yyyyMMddssSSS.jpg
     */
    private String getImageObjectKey(String imageUUID) {
        // One Date feeds both formats, so the folder and the file name share the same instant.
        Date dt = new Date();
        // The pattern gives a month folder and then a day folder, separated by a slash.
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyyMM/dd");
        String root = bartDateFormat.format(dt);

        // The stamp holds date, seconds and milliseconds but no hours or minutes; uniqueness comes
        // from the UUID in front.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddssSSS");
        // The extension is always ".jpg", whatever the source file's type.
        String name = imageUUID + "-" + dateFormat.format(dt) + ".jpg";
        return root + "/" + name;
    }
}
