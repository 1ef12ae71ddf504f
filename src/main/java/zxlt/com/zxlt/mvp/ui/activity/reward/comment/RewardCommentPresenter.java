/*
 * Sends reward and sell replies to the backend, covering first posts, edits, appended replies and
 * appended edits, and turns each reply code into a view callback. It also turns a set of picture
 * sources into storage object keys. Each post method passes its form fields to the matching model
 * request, runs it through RxTransformer, and handles the answer in a BaseObserver: "E00000" goes
 * to bindCommentSuccess, "E10000" to bindCommentAudit, and any other code to bindCommentFailure
 * plus the server message. uploadPicture fills one map keyed by picture position from three kinds
 * of source and posts a single EventUploadPicture on the EventBus once every position holds a key.
 * postRewardWatermark asks the backend whether images get a watermark and passes a boolean to the
 * view.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.comment;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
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

/**
 * Binds a RewardCommentView to a RewardCommentModel through BasePresenter, and both are used here
 * as mView and mModel.
 */
public class RewardCommentPresenter extends BasePresenter<RewardCommentContract.RewardCommentView, RewardCommentContract.RewardCommentModel> {

    /**
     * The model is always created here, so callers supply only the view.
     */
    public RewardCommentPresenter(RewardCommentContract.RewardCommentView view) {
        super(new RewardCommentModel(), view);
    }

    /**
     * 悬赏回复 初次回复
     */
    public void postRewardComment(String tid, String userType, String rating, String message,
                                  List<String> imgs, String vid, String attitude,
                                  String efficiency, String quality, String description, String fee) {
        // Every argument goes to the model unchanged, because the presenter checks nothing, so
        // empty strings or a null image list are passed on as given.
        mModel.postRewardComment(tid, userType, rating, message, imgs, vid, attitude,
                efficiency, quality, description, fee)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        // Codes are compared with "E00000".equals, so a null errnum falls through
                        // to the failure branch instead of throwing.
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            // "E10000" gets its own callback, bindCommentAudit, kept apart from
                            // both success and failure.
                            mView.bindCommentAudit();
                        } else {
                            // Any other code, including a null one, first moves the view into its
                            // failure state and then shows the server's errmsg.
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    // Errors that BaseObserver reports through onFailure only show the message,
                    // and bindCommentFailure is not called on this path.
                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
    /**
     * 悬赏回复 重新编辑
     */
    public void postRewardCommentEdit(String id, String rating, String message,
                                  List<String> imgs, String vid, String attitude,
                                  String efficiency, String quality, String description, String fee) {
        // Edits take the existing reply id in place of tid and userType, and the response handling
        // matches the first reply.
        mModel.postRewardCommentEdit(id, rating, message,  imgs, vid, attitude,
                efficiency, quality, description, fee)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            mView.bindCommentAudit();
                        } else {
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
    /**
     * 悬赏追加回复
     */
    public void postRewardappendComment(String id, String message, List<String> imgs, String vid) {
        // Appended replies send only the id, text, images and video id, without ratings, attitude
        // scores or fee.
        mModel.postRewardappendComment(id,message,imgs,vid)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            mView.bindCommentAudit();
                        } else {
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
    /**
     * 悬赏追加回复 重新编辑
     */
    public void postRewardappendCommentEdit(String id, String message, List<String> imgs, String vid) {
        // Same request shape as postRewardappendComment, but it goes through the model's edit
        // call.
        mModel.postRewardappendCommentEdit(id,message,imgs,vid)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            mView.bindCommentAudit();
                        } else {
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
    /**
     * 我要卖初次回复
     */
    public void postGoodsComment(String oid, String rating, String message,
                                 List<String> imgs, String vid, String anonymous) {
        // Unlike the reward methods, this chain passes mView to RxTransformer.transform, and the
        // response codes still map to the same three view callbacks.
        mModel.postGoodsComment(oid, rating, message, imgs, vid, anonymous)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            mView.bindCommentAudit();
                        } else {
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }
    /**
     * 我要卖 重新编辑
     */
    public void postGoodsCommentEdit(String id, String rating, String message, List<String> imgs,
                                     String vid, String anonymous) {
        // Edits a sell reply keyed by its id rather than by the order id oid used for the first
        // post.
        mModel.postGoodsCommentEdit(id, rating, message,  imgs, vid, anonymous)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            mView.bindCommentAudit();
                        } else {
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    /**
     * 我要卖追加回复
     *
     * @param id      回复id
     * @param message 追加回复的内容
     * @param imgs    追加回复图片
     * @param vid     追加回复的视频id
     */
    public void postGoodsAppendComment(String id, String message, List<String> imgs, String vid) {
        // Code handling matches the other posts, and only the model call differs.
        mModel.postGoodsAppendComment(id, message, imgs, vid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            mView.bindCommentAudit();
                        } else {
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });

    }
    /**
     * 我要卖追加回复 重新编辑
     */
    public void postGoodsAppendCommentEdit(String id, String message, List<String> imgs, String vid) {
        // Edits an appended sell reply, with handling identical to postGoodsAppendComment.
        mModel.postGoodsAppendCommentEdit(id, message, imgs, vid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnData) {
                        if ("E00000".equals(returnData.getErrnum())) {
                            mView.bindCommentSuccess();
                        } else if ("E10000".equals(returnData.getErrnum())) {
                            mView.bindCommentAudit();
                        } else {
                            mView.bindCommentFailure();
                            mView.showMessage(returnData.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });

    }

    /**
     *水印，是否需要后台处理过的图片
     */
    public void postRewardWatermark() {
        // The view hears only about a successful answer, because any code other than "E00000", and
        // any failure, leave bindWatermark uncalled.
        mModel.postRewardWatermark()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RewardWatermarkBean>() {
                    @Override
                    public void onSuccess(RewardWatermarkBean watermarkBean) {
                        if ("E00000".equals(watermarkBean.getErrnum())) {
                            // An Is_water value of 1 gives true, and every other value, for
                            // example 0 or 2, gives false.
                            if(1 == watermarkBean.getData().getIs_water()){
                                mView.bindWatermark(true);
                            }else{
                                mView.bindWatermark(false);
                            }
                        }
                    }
                    // Failures are dropped here without any view call.
                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     *上传图片
     */
    public void uploadPicture(Map<Integer,String> pictureList) {
        // Results collect here keyed by the caller's position, so the event keeps each picture's
        // slot even though uploads finish in any order. Every write locks on this map because the
        // upload callbacks can run on other threads.
        final Map<Integer,String> uploadPictureMap = new HashMap<>();
        // An empty input posts an event with an empty map at once. Without this return the loop
        // would never reach a completion check, and no event would be posted.
        if(pictureList.size() == 0){
            EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
            return;
        }
        Log.i("wingyitu", "要上传的数量: " + pictureList.size());
        for (Map.Entry<Integer, String> stringEntry : pictureList.entrySet()) {
            final int position = stringEntry.getKey();
            final String object = stringEntry.getValue();

            // Sources that already start with "toutiaoforum" are stored keys and go into the map
            // unchanged.
            if (object.startsWith("toutiaoforum")) {
                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(position,object);
                    // The same completion test appears in every branch, so the event fires from
                    // whichever write fills the last position. For example, with three pictures of
                    // which one is a local file, the two kept entries bring the size to 2 and the
                    // upload callback brings it to 3 and posts.
                    if (uploadPictureMap.size() == pictureList.size()) {
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                }
                Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
            } else if (object.startsWith("http://") || object.startsWith("https://")) {
                // Full URLs are turned back into object keys by removing BASE_IMAGE_URL and the
                // "?x-oss-process=style/sl_01" style suffix, and a URL without that base keeps its
                // host part.
                String result = object.replace(Configuration.BASE_IMAGE_URL, "")
                                      .replace("?x-oss-process=style/sl_01", "");
                synchronized (uploadPictureMap) {
                    uploadPictureMap.put(position,result);
                    if (uploadPictureMap.size() == pictureList.size()) {
                        EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                    }
                }
                Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
            } else {
                // Any other value is treated as a local file path and uploaded under a new key
                // built from a random UUID.
                String objectKey = getImageObjectKey(UUID.randomUUID().toString());
                final String cfObjectKey = "toutiaoforum/" + objectKey;
                // The bucket is "toutiaoforum" and the stored key carries the same prefix, which
                // is what the first branch matches when such a key is passed in again.
                PutObjectRequest put = new PutObjectRequest("toutiaoforum", cfObjectKey, object);
                // Progress events are received but ignored.
                put.setProgressCallback((request, currentSize, totalSize) -> {

                });

                // The upload runs asynchronously, so the loop moves on before the file is stored,
                // and this position's map entry is written only in the success callback.
                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        request.getObjectKey();
                        Log.i("wingyitu", "上传完成: ");
                        // The key stored is cfObjectKey, the one computed before the upload
                        // started.
                        synchronized (uploadPictureMap) {
                            uploadPictureMap.put(position,cfObjectKey);
                            Log.i("wingyitu", "总的需要传给后台的数量: " + uploadPictureMap.size());
                            if (uploadPictureMap.size() == pictureList.size()) {
                                EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // On failure this position never gets a key, so the map cannot reach the
                        // input size and no EventUploadPicture is posted for the batch. The view
                        // instead gets onUploadError, once per failed file.
                        mView.onUploadError();
                    }
                });
            }
        }
    }
    /**
     * 上传文件的名字，时间和文件类型
     */
    private String getImageObjectKey(String curTime) {
        // Builds the object path from a "yyyyMM/dd" folder, then the given string, a dash, the
        // timestamp from the second format and ".jpg".
        Date nowTime = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM/dd");
        // The second format takes year, month, day, seconds and milliseconds of the same moment,
        // and the UUID placed before it is what keeps keys from colliding.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMddssSSS");

        // The result has the shape yyyyMM/dd/<uuid>-yyyyMMddssSSS.jpg, to which uploadPicture adds
        // the "toutiaoforum/" prefix.
        return dateFormat.format(nowTime) +
                "/" + curTime + "-" +
                dateFormat1.format(nowTime) + ".jpg";
    }
}
