/*
 * Backs the publish screen: it loads the circle list and the author nickname through the model,
 * uploads a batch of post pictures to the OSS bucket "toutiaoforum", deletes pictures and videos,
 * and checks whether an uploaded video is ready. Network results go back to the view through
 * PublishView callbacks. Picture uploads finish asynchronously, so completion is announced by
 * posting an EventUploadPicture on EventBus with a slot-to-server-path map. The shared mTaskList
 * ties consecutive uploadPicture calls together: each call cancels the tasks the previous call
 * left in it before starting its own.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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
import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.entity.NickNameBean;
import zxlt.com.zxlt.mvp.entity.VideoStatusBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class PublishPresenter extends BasePresenter<PublishContract.PublishView, PublishContract.PublishModel> {
    /**
     * Holds the OSS upload tasks of the latest picture batch; uploadPicture cancels what it holds
     * and then replaces the list, so a new batch supersedes an unfinished older one.
     */
    private List<OSSAsyncTask<PutObjectResult>> mTaskList = new ArrayList<>();

    PublishPresenter(PublishContract.PublishView mView) {
        super(new PublishModel(), mView);
    }

    public void sendForumData() {
        // Only errnum "E00000" counts as success and hands the circle list to the view; any other
        // code shows the server's errmsg, and network failures show the failure message.
        mModel.getCircleData().compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<CircleBean>() {
                    @Override
                    public void onSuccess(CircleBean circleBean) {
                        String errnum = circleBean.getErrnum();
                        String errmsg = circleBean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            List<CircleBean.DataBean> circleDataList = circleBean.getData();
                            mView.saveCircleData(circleDataList);
                        } else {
                            mView.showMessage(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showMessage(msg);
                    }
                });
    }

    public void getNickName() {
        // The nickname is bound only on "E00000"; other codes and network failures are ignored
        // without telling the user.
        mModel.getPublishNickname().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<NickNameBean>() {
            @Override
            public void onSuccess(NickNameBean bean) {
                if ("E00000".equals(bean.getErrnum())) {
                    mView.bindNickName(bean.getData().getUsername());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Keys are picture slots and values are local file paths, object keys already starting with
     * "toutiaoforum", or full http(s) URLs. Each slot lands in uploadPictureMap under the same
     * key, and the event is posted when the map size equals the input size. For example, with
     * three slots (one "toutiaoforum/..." key, one https URL and one local file), two entries are
     * added at once and the event fires from the upload callback that adds the third. An empty
     * input posts an empty map at once.
     */
    public void uploadPicture(Map<Integer, String> pictureList) {
        synchronized (mTaskList) {
            for (OSSAsyncTask task : mTaskList) {
                if (task != null) {
                    task.cancel();
                }
            }
        }
        // A fresh synchronized list keeps tasks of the old batch out of the new one; batchTaskList
        // captures this batch's list so the failure callback cancels only its own batch, even
        // after mTaskList is replaced by a later call.
        mTaskList = Collections.synchronizedList(new ArrayList<>());
        List<OSSAsyncTask<PutObjectResult>> batchTaskList = mTaskList;
        // Per-call result map shared by this loop and the OSS worker callbacks, so every access
        // locks on the map itself.
        Map<Integer, String> uploadPictureMap = new HashMap<>();
        if (pictureList.size() == 0) {
            EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
        } else {
            Log.i("wingyitu", "要上传的数量: " + pictureList.size());
            for (Map.Entry<Integer, String> entry : pictureList.entrySet()) {
                int key = entry.getKey();
                String localPath = entry.getValue();
                // An empty path reports an error to the view and skips the slot, so no entry is
                // added for it.
                if (StringUtils.isEmpty(localPath)) {
                    ToastUtils.showLong("图片地址错误，请重新选择");
                    mView.onUploadError();
                    continue;
                }
                //已经上传
                if (localPath.startsWith("toutiaoforum")) {
                    // If none of the slots needs an upload, the size check here is what fires the
                    // event, on the last slot.
                    synchronized (uploadPictureMap) {
                        uploadPictureMap.put(key, localPath);
                        if (uploadPictureMap.size() == pictureList.size()) {
                            EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                        }
                        Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
                    }
                } else if (localPath.startsWith("http://") || localPath.startsWith("https://")) {
                    String imageUrl = localPath;
                    //服务器图片去除域名和样式后缀
                    String serverPath = imageUrl.replace(Configuration.BASE_IMAGE_URL, "").replace("?x-oss-process=style/sl_01", "");
                    synchronized (uploadPictureMap) {
                        uploadPictureMap.put(key, serverPath);
                        if (uploadPictureMap.size() == pictureList.size()) {
                            EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                        }
                        Log.i("wingyitu", "不需上传的数量: " + uploadPictureMap.size());
                    }
                } else {
                    // Builds "toutiaoforum/" plus the dated key, so the stored path carries the
                    // same prefix that the already-uploaded check above looks for.
                    String imageObjectKey = getImageObjectKey(UUID.randomUUID().toString());
                    String serverImageUrl = "toutiaoforum" + "/" + imageObjectKey;
                    PutObjectRequest put = new PutObjectRequest("toutiaoforum", serverImageUrl, localPath);
                    put.setProgressCallback((request, currentSize, totalSize) -> {

                    });
                    // The upload runs in the background and its callbacks arrive off the calling
                    // thread, which is why both the result map and the task list are locked in
                    // them.
                    OSSAsyncTask<PutObjectResult> task = MyApplication.oss.asyncPutObject(put,
                            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            String file1Url = request.getObjectKey();
                            Log.i("wingyitu", "上传完成: ");
                            //传给后台的是可以直接存储的路径
                            synchronized (uploadPictureMap) {
                                // The stored path is the bucket-prefixed key built before the
                                // upload, the value later sent to the backend for this slot.
                                uploadPictureMap.put(key, serverImageUrl);
                                Log.i("wingyitu", "总的需要传给后台的数量: " + uploadPictureMap.size());
                                if (uploadPictureMap.size() == pictureList.size()) {
                                    EventBus.getDefault().post(new EventUploadPicture(uploadPictureMap));
                                }
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException
                                clientException, ServiceException serviceException) {
                            // One failed picture reports the error and cancels every task of the
                            // same batch, so the batch never reaches the full size and no
                            // completion event is posted.
                            mView.onUploadError();
                            synchronized (batchTaskList) {
                                for (OSSAsyncTask task : batchTaskList) {
                                    if (task != null) {
                                        task.cancel();
                                    }
                                }
                            }
                        }
                    });
                    batchTaskList.add(task);
                }
            }
        }
    }

    /**
     * Deletes one object by key from the "toutiaoforum" bucket; the outcome is only logged, and
     * the caller gets no callback.
     */
    public void deletePictureOnOSS(String pictureName) {
        Log.i("yitu", "deletePictureOnOSS: ");
        DeleteObjectRequest delete = new DeleteObjectRequest("toutiaoforum", pictureName);

        MyApplication.oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.i("yitu", "delete success!");
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.i("yitu", "delete failure");
                if (clientException != null) {
                    // 请求异常。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Asks the backend to delete a video by id and tag, with token and expiry taken from
     * TokenParamsUtils (index 0 is the token, index 1 the expiry); the response is ignored.
     */
    public void deleteVideoOnOSS(String fileId, String tag) {
        Map<String, String> paramsMap = new HashMap<>();
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        paramsMap.put("token", tokenAndExpreByUid[0]);
        paramsMap.put("vid", fileId);
        paramsMap.put("tid", tag);
        paramsMap.put("expre", tokenAndExpreByUid[1]);
        ApiEngine.getInstance().getApiService().postDeleteVideoOnOSS(paramsMap).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Same request with an extra company field, sent to a separate endpoint.
     */
    public void deleteVideoOnOSS(String fileId, String tag, String company) {
        Map<String, String> paramsMap = new HashMap<>();
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        paramsMap.put("token", tokenAndExpreByUid[0]);
        paramsMap.put("expre", tokenAndExpreByUid[1]);
        paramsMap.put("vid", fileId);
        paramsMap.put("tid", tag);
        paramsMap.put("company", company);
        ApiEngine.getInstance().getApiService().postDeleteVideoOnOSSCompany(paramsMap).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * On "E00000" the status of the first data entry decides the outcome: "Normal" reports success
     * and any other status reports failure. Other codes and network failures produce no view
     * callback.
     */
    public void getVideoStatus(String videoId) {
        mModel.getVideoStatus(videoId).compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<VideoStatusBean>() {
                    @Override
                    public void onSuccess(VideoStatusBean bean) {
                        String errnum = bean.getErrnum();
                        if ("E00000".equals(errnum)) {
                            List<VideoStatusBean.DataBean> dataList = bean.getData();
                            VideoStatusBean.DataBean dataBean = dataList.get(0);
                            String status = dataBean.getStatus();
                            LogUtils.d("获取视频状态---getVideoStatus：" + status);
                            if ("Normal".equals(status)) {
                                mView.onUploadVideoSuccess();
                            } else {
                                mView.onUploadVideoFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * UUID与当前日期拼接作为文件名
     **/
    private String getImageObjectKey(String uuid) {
        // One Date is formatted twice so the folder part and the suffix describe the same instant.
        // The first pattern gives a year-month folder and a day folder; the second gives year,
        // month, day, seconds and milliseconds with no hours or minutes, so uniqueness rests on
        // the UUID.
        Date date = new Date();
        SimpleDateFormat simpl = new SimpleDateFormat("yyyyMM/dd");
        String format = simpl.format(date);
        SimpleDateFormat simpl2 = new SimpleDateFormat("yyyyMMddssSSS");
        String format1 = simpl2.format(date);
        return format + "/" + uuid + "-" + format1 + ".jpg";
    }
}
