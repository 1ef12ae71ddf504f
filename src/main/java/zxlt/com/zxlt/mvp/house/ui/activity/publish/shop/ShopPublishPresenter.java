/*
 * Drives the shop listing publish screen: it loads form options, loads an existing listing for
 * editing, uploads chosen pictures to OSS object storage, and submits new or edited listings
 * through the model. Picture upload and submission are separate steps; the upload methods report
 * their result only by posting an EventHouseUploadPictureParam on EventBus, carrying object keys
 * grouped by the same keys as the picture map they were given. Server replies are judged by
 * errnum: E00000 hands the data to the view, other codes show errmsg, and the two publish calls
 * add separate paths for E00999 and E10000.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ThreadUtils;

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
import zxlt.com.zxlt.mvp.event.EventHouseUploadPictureParam;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.ShopOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ShopPublishEditBean;
import zxlt.com.zxlt.mvp.uitls.compressimage.FileUtil;

public class ShopPublishPresenter extends BasePresenter<ShopPublishContract.ShopPublishView, ShopPublishContract.ShopPublishModel> {


    /**
     * Package-private; the presenter creates its own ShopPublishModel, so the view only has to
     * supply itself.
     */
    ShopPublishPresenter(ShopPublishContract.ShopPublishView view) {
        super(new ShopPublishModel(), view);
    }

    public void getShopOptionData() {
        mModel.getShopOptionData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ShopOptionBean>() {
                    @Override
                    public void onSuccess(ShopOptionBean data) {
                        // Only E00000 binds the options; any other errnum just shows the server's
                        // errmsg and the form is left without options.
                        if (data.getErrnum().equals("E00000")) {
                            mView.bindPublishOptionData(data);
                        } else {
                            mView.showMessage(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    public void publishShopHouse(String subclass, List<String> tagIds, List<String> facilityIds, List<String> indoorImgs, List<String> appearanceImgs, List<String> trafficImgs, List<String> planImgs, Map<String, String> map) {
        mModel.publishShopHouse(subclass, tagIds, facilityIds, indoorImgs, appearanceImgs, trafficImgs, planImgs, map)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PublishHouseBean>() {
                    @Override
                    public void onSuccess(PublishHouseBean data) {
                        // Runs on every reply that arrives, whatever its errnum, but not in
                        // onFailure, where no reply was received.
                        FileUtil.deletePublishImage();
                        if (data.getErrnum().equals("E00000")) {
                            mView.bindPublishResult(data);
                            mView.showMessage(data.getErrmsg());
                        } else if ("E00999".equals(data.getErrnum())) { //未支付
                            mView.needPayDialog(data.getErrmsg());
                        } else if ("E10000".equals(data.getErrnum())) {
                            mView.showMessage(data.getErrmsg());
                            mView.finishPublish();
                        } else {
                            // Any other code both shows errmsg and calls onUploadError, the same
                            // handling as the failure path below.
                            mView.showMessage(data.getErrmsg());
                            mView.onUploadError();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                        mView.onUploadError();
                    }
                });
    }

    /**
     * Uploads every local picture in each group and, once all groups are complete, posts their
     * object keys. Completion is counted inside the OSS success callbacks: a group is stored in
     * aliImgUrls when its upload list reaches the size of its picture list, and the event is
     * posted when aliImgUrls holds as many groups as pictureMap. Null or empty groups are copied
     * over at once; if every group is empty no callback runs, so this call posts nothing. A failed
     * upload calls onUploadError and its group is never stored.
     */
    public void uploadPicture(Map<String, List<String>> pictureMap) {
        Map<String, List<String>> aliImgUrls = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : pictureMap.entrySet()) {
            String key = entry.getKey();
            List<String> pictures = entry.getValue();
            if (pictures == null || pictures.size() == 0) {
                // The lock is needed because success callbacks for groups started earlier may
                // already be writing to this map on other threads.
                synchronized (aliImgUrls) {
                    aliImgUrls.put(key, pictures);
                }
                continue;
            }

            List<String> upload = new ArrayList<>();
            for (String path : pictures) {
                // A fresh UUID per picture keeps keys distinct even when two uploads share the
                // same timestamp; the house/ prefix goes in front of the dated folder from
                // getImageObjectKey.
                String objectKey = "house/" + getImageObjectKey(UUID.randomUUID().toString());

                PutObjectRequest putObjectRequest = new PutObjectRequest("toutiaoforum", objectKey, path);
                putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {

                });
                // The task only starts asyncPutObject and returns null at once, so its own
                // onSuccess, onCancel and onFail carry no upload result; the real outcome arrives
                // in the OSSCompletedCallback.
                ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
                    @Override
                    public Object doInBackground() {
                        MyApplication.oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                synchronized (aliImgUrls) {
                                    // Keys are appended in the order uploads finish, which need
                                    // not match the order of the pictures list.
                                    upload.add(objectKey);
                                    request.getObjectKey();
                                    if (upload.size() == pictures.size()) {
                                        aliImgUrls.put(key, upload);
                                        Log.i("wingyitu", "aliImgUrls.size(): " + aliImgUrls.size());
                                        // With pictureMap {indoor: [a, b], plan: []}, plan is
                                        // stored in the loop; the second successful indoor upload
                                        // makes upload size 2, stores indoor, and the map then
                                        // holds 2 of 2 groups, so the event is posted once.
                                        if (aliImgUrls.size() == pictureMap.size()) {
                                            EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrls));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                mView.onUploadError();
                            }
                        });
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
            }
        }
    }

    public void getShopPublishEditData(String id) {
        mModel.getShopPublishEditData(id)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ShopPublishEditBean>() {
                    @Override
                    public void onSuccess(ShopPublishEditBean data) {
                        // As with the options, only E00000 reaches the view, here through
                        // bindRentPublishEditData.
                        if (data.getErrnum().equals("E00000")) {
                            mView.bindRentPublishEditData(data);
                        } else {
                            mView.showMessage(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    public void publishEditShopHouse(String id, String subclass, List<String> tagIds, List<String> facilityIds, List<String> indoorImgs, List<String> appearanceImgs, List<String> trafficImgs, List<String> planImgs, Map<String, String> map) {
        mModel.publishEditShopHouse(id, subclass, tagIds, facilityIds, indoorImgs, appearanceImgs, trafficImgs, planImgs, map)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PublishHouseBean>() {
                    @Override
                    public void onSuccess(PublishHouseBean data) {
                        // Same reply handling as publishShopHouse, including the image cleanup on
                        // any reply that arrives.
                        FileUtil.deletePublishImage();
                        if (data.getErrnum().equals("E00000")) {
                            mView.bindPublishResult(data);
                            mView.showMessage(data.getErrmsg());
                        } else if ("E00999".equals(data.getErrnum())) {// 未支付
                            mView.needPayDialog(data.getErrmsg());
                        } else if ("E10000".equals(data.getErrnum())) {
                            mView.showMessage(data.getErrmsg());
                            mView.finishPublish();
                        } else {
                            mView.showMessage(data.getErrmsg());
                            mView.onUploadError();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onUploadError();
                        mView.showMessage(message);
                    }
                });
    }
    /**
     * Edit variant of uploadPicture: pictures that are already remote URLs are turned back into
     * object keys without uploading, and only local paths go to OSS. isCallBack stays true when no
     * local path was found, and then the event is posted straight after the loop, because no
     * callback would post it.
     */
    public void uploadEditPicture(Map<String, List<String>> pictureMap) {
        Map<String, List<String>> aliImgUrls = new HashMap<>();
        boolean isCallBack = true;
        // The loop holds the map's lock throughout, so an upload that finishes early waits in its
        // callback until every empty and remote-only group is stored; its completion check then
        // sees the full map instead of missing groups the loop had not reached yet.
        synchronized (aliImgUrls) {
        for (Map.Entry<String, List<String>> entry : pictureMap.entrySet()) {
            String key = entry.getKey();
            List<String> pictures = entry.getValue();
            if (pictures == null || pictures.size() == 0) {
                aliImgUrls.put(key, pictures);
                Log.i("wingyitu", "aliImgUrls.size(): " + aliImgUrls.size());
                Log.i("wingyitu", "pictureList.size(): " + pictureMap.size());
                continue;
            }

            List<String> upload = new ArrayList<>();
            for (String path : pictures) {
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    // Removing the base image URL and the style query leaves the object key path,
                    // so kept pictures are sent in the same form as new uploads.
                    path = path.replace(Configuration.BASE_IMAGE_URL, "").replace("?x-oss-process=style/sl_01", "");
                    upload.add(path);
                    // For a group of only remote URLs this becomes true on the last item; in a
                    // mixed group it never does here, and the last upload callback stores the
                    // group instead. Example: [remote a, local b] gives upload [a] now and [a,
                    // keyB] after b succeeds, size 2 of 2.
                    if (upload.size() == pictures.size()) {
                        aliImgUrls.put(key, upload);
                    }
                } else {
                    String objectKey = "house/" + getImageObjectKey(UUID.randomUUID().toString());
                    // Any local path means completion, and the event, must come from an upload
                    // callback.
                    isCallBack = false;
                    PutObjectRequest putObjectRequest = new PutObjectRequest("toutiaoforum", objectKey, path);
                    putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
                    });
                    ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
                        @Override
                        public Object doInBackground() {
                            MyApplication.oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    request.getObjectKey();
                                    synchronized (aliImgUrls) {
                                        upload.add(objectKey);
                                        if (upload.size() == pictures.size()) {
                                            aliImgUrls.put(key, upload);
                                            Log.i("wingyitu", "aliImgUrls.size(): " + aliImgUrls.size());
                                            if (aliImgUrls.size() == pictureMap.size()) {
                                                EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrls));
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    mView.onUploadError();
                                }
                            });
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFail(Throwable t) {

                        }
                    });
                }
            }
        }
        }
        // nothing had to be uploaded, so post the already known urls right away
        if (isCallBack) {
            EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrls));
        }
    }
    /**
     * Builds the object key tail: a yyyyMM/dd folder from the current time, then the UUID followed
     * by a yyyyMMddssSSS stamp and .jpg. The stamp holds seconds and milliseconds but no hours or
     * minutes, so the UUID is what keeps names distinct.
     */
    private String getImageObjectKey(String uuid) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM/dd");
        String folderName = sdf.format(d);
        sdf = new SimpleDateFormat("yyyyMMddssSSS");
        String format = sdf.format(d);
        return folderName + "/" + uuid + format + ".jpg";
    }
}
