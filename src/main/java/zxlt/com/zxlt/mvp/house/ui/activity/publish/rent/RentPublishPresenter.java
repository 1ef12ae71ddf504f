/*
 * Drives the rent-publish screen: it fetches option data and existing listing data, uploads the
 * chosen pictures to object storage, and submits new or edited listings, reporting each outcome to
 * the view. Network calls go through the model and RxTransformer, and their results are judged by
 * the error code in the response body. Each picture-upload method takes a map from group name to
 * image paths. It uploads the files, then posts an EventHouseUploadPictureParam over EventBus
 * carrying the resulting object keys for each group. The event is posted only after every group is
 * complete.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.rent;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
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
import zxlt.com.zxlt.mvp.house.bean.RentOptionBean;
import zxlt.com.zxlt.mvp.house.bean.RentPublishEditBean;
import zxlt.com.zxlt.mvp.uitls.compressimage.FileUtil;

public class RentPublishPresenter extends BasePresenter<RentPublishContract.RentPublishView, RentPublishContract.RentPublishModel> {



    /**
     * The presenter always pairs the given view with a new RentPublishModel.
     */
    RentPublishPresenter(RentPublishContract.RentPublishView view) {
        super(new RentPublishModel(), view);
    }

    /**
     * Loads the option lists for the form.
     */
    public void getRentOptionData() {
        mModel.getResoldOptionData()
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RentOptionBean>() {
                    @Override
                    public void onSuccess(RentOptionBean bean) {
                        // Only E00000 counts as success; any other code shows the server's message
                        // instead of binding the data.
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindPublishOptionData(bean);
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    public void publishRentHouse(List<String> tagIds, List<String> facilityIds, List<String> roomImgs, List<String> hallImgs, List<String> kitchenImgs, List<String> toiletImgs, List<String> appearanceImgs, List<String> peripheryImgs, List<String> planImgs, Map<String, String> map) {
        mModel.publishRentHouse(tagIds, facilityIds, roomImgs, hallImgs, kitchenImgs, toiletImgs, appearanceImgs, peripheryImgs, planImgs, map)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PublishHouseBean>() {
                    @Override
                    public void onSuccess(PublishHouseBean bean) {
                        // Local publish images are deleted on any server response before the code
                        // is checked, but not when the request fails and onFailure runs.
                        FileUtil.deletePublishImage();
                        // E00000 binds the result and shows the message, E00999 opens a payment
                        // dialog, E10000 shows the message and closes the publish flow, and any
                        // other code is treated as an upload error.
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindPublishResult(bean);
                            mView.showMessage(bean.getErrmsg());
                        }else if ("E00999".equals(bean.getErrnum())){
                            mView.needPayDialog(bean.getErrmsg());
                        }else if ("E10000".equals(bean.getErrnum())){
                            mView.showMessage(bean.getErrmsg());
                            mView.finishPublish();
                        } else {
                            mView.showMessage(bean.getErrmsg());
                            mView.onUploadError();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                        // Request failures also reset the view through onUploadError.
                        mView.onUploadError();
                    }
                });
    }

    //上传图片
    public void uploadPicture(Map<String, List<String>> pictureMap) {

        // Collects finished groups under the same keys as pictureMap. A group is added only when
        // all of its files are uploaded, so the map's size counts the completed groups.
        final Map<String, List<String>> aliImgUrls = new HashMap<>();
        // The lock is held for the whole loop. A completion callback that arrives early waits
        // until every empty group is recorded and every upload is scheduled before it compares
        // sizes.
        synchronized (aliImgUrls) {
        for (Map.Entry<String, List<String>> entry : pictureMap.entrySet()) {
            String key = entry.getKey();
            final List<String> list = entry.getValue();
            // Null or empty groups count as finished at once so the size check below can still
            // reach pictureMap.size(). If every group is empty, nothing uploads and no event is
            // posted.
            if (list == null || list.size() == 0) {
                aliImgUrls.put(key, list);
            } else {
                // Holds this group's object keys in completion order, which need not match the
                // order of list.
                final List<String> upload = new ArrayList<>();
                // Each path is uploaded separately under a fresh key, so a repeated path produces
                // two objects and two keys.
                for (String url : list) {
                    //上传图片标识 为了保证唯一性采用UUId来防止图片覆盖
                    final String serverImageUrl = "house/"+getImageObjectKey(UUID.randomUUID().toString());
                    // 构造上传请求。
                    final PutObjectRequest put = new PutObjectRequest("toutiaoforum", serverImageUrl, url);
                    //异步上传时可以设置进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }
                    });
                    //子线程异步上传
                    ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {

                        // doInBackground only starts the asynchronous put and returns null, so the
                        // task's own success, cancel and fail callbacks have nothing to do.
                        // executeBySingle queues these tasks on a single background thread.
                        @Override
                        public Object doInBackground() {

                            MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The group's key list and the result map change under the
                                    // same lock as the scheduling loop.
                                    synchronized (aliImgUrls) {
                                    upload.add(serverImageUrl);
                                    request.getObjectKey();
                                    // A group completes when its key count equals its path count;
                                    // for example, three paths need three successful callbacks.
                                    if (upload.size() == list.size()) {
                                        aliImgUrls.put(key, upload);
                                        Log.i("picupload", "aliImgUrls.size(): " + aliImgUrls.size());
                                        // The event fires when the last group completes. If an
                                        // upload fails, its key is never added, so that group
                                        // never completes and no event is posted.
                                        if (aliImgUrls.size() == pictureMap.size()) {
                                            EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrls));
                                        }
                                    }
                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // A failure only notifies the view, and the file is not
                                    // retried.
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
    }

    /**
     * Builds the object path as a year-month/day directory plus the uuid followed by a year,
     * month, day, seconds and milliseconds stamp. Hours and minutes are not part of the stamp, and
     * .jpg is appended whatever the source format.
     */
    private String getImageObjectKey(String myuuid) {
        Date date = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM/dd");//日期格式，精确到天
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddssSSS");
        String dir = sdf1.format(date);//按日期来生成目录
        String filename = sdf2.format(date);//按当前时间生成图片名称
        return dir + "/" + myuuid + filename + ".jpg";
    }

    /**
     * Loads an existing listing by entrust_id so the form can be filled for editing.
     */
    public void getRentPublishEditData(String entrust_id) {
        mModel.getRentPublishEditData(entrust_id)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RentPublishEditBean>() {
                    @Override
                    public void onSuccess(RentPublishEditBean bean) {
                        // Only E00000 binds the loaded listing into the form.
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindRentPublishEditData(bean);
                        } else {
                            mView.showMessage(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }

    /**
     * Resubmits an edited listing identified by entrust_id.
     */
    public void putlishEditRentHouse(String entrust_id, List<String> tagIds, List<String> facilityIds, List<String> roomImgs, List<String> hallImgs, List<String> kitchenImgs, List<String> toiletImgs, List<String> appearanceImgs, List<String> peripheryImgs, List<String> planImgs, Map<String, String> map) {
        mModel.putlishEditRentHouse(entrust_id, tagIds, facilityIds, roomImgs, hallImgs, kitchenImgs, toiletImgs, appearanceImgs, peripheryImgs, planImgs, map)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<PublishHouseBean>() {
                    @Override
                    public void onSuccess(PublishHouseBean bean) {
                        // Handles the response the same way as publishRentHouse: images are
                        // deleted first, then the code chooses between binding the result, a
                        // payment dialog, finishing, or an error.
                        FileUtil.deletePublishImage();
                        if (bean.getErrnum().equals("E00000")) {
                            mView.bindPublishResult(bean);
                            mView.showMessage(bean.getErrmsg());
                        }else if ("E00999".equals(bean.getErrnum())){
                            mView.needPayDialog(bean.getErrmsg());
                        }else if ("E10000".equals(bean.getErrnum())){
                            mView.showMessage(bean.getErrmsg());
                            mView.finishPublish();
                        } else {
                            mView.showMessage(bean.getErrmsg());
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
     * Works like uploadPicture, but each group may mix image URLs already on the server with local
     * paths.
     */
    public void uploadEditPicture(Map<String, List<String>> pictureMap) {

        final Map<String, List<String>> aliImgUrls = new HashMap<>();
        // Stays true only while no local path has been seen; in that case nothing is uploaded and
        // the event is posted right after the loop.
        boolean isAliImg = true;
        // The lock covers the loop for the same reason as in uploadPicture.
        synchronized (aliImgUrls) {
        for (Map.Entry<String, List<String>> entry : pictureMap.entrySet()) {
            String key = entry.getKey();
            final List<String> list = entry.getValue();
            if (list == null || list.size() == 0) {
                aliImgUrls.put(key, list);
                Log.i("picupload", "aliImgUrls.size(): " + aliImgUrls.size());
                Log.i("picupload", "pictureList.size(): " + pictureMap.size());
            } else {
                final List<String> upload = new ArrayList<>();
                for (String url : list) {
                    // An http or https value is an image already on the server. It becomes an
                    // object key again by removing the base image URL and the style suffix, with
                    // no upload.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        url = url.replace(Configuration.BASE_IMAGE_URL, "");
                        url = url.replace("?x-oss-process=style/sl_01", "");
                        upload.add(url);
                        // A group made only of server images completes here. A mixed group
                        // completes in its last upload callback, because both branches add to the
                        // same list.
                        if (upload.size() == list.size()) {
                            aliImgUrls.put(key, upload);
                        }
                    } else {
                        // A local path means the event has to come from an upload callback
                        // instead.
                        isAliImg = false;
                        //上传图片标识 为了保证唯一性采用UUId来防止图片覆盖
                        final String serverImageUrl = "house/"+getImageObjectKey(UUID.randomUUID().toString());
                        // 构造上传请求。
                        final PutObjectRequest put = new PutObjectRequest("toutiaoforum", serverImageUrl, url);
                        //异步上传时可以设置进度回调
                        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        });

                        //子线程异步上传
                        ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
                            @Override
                            public Object doInBackground() {
                                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        request.getObjectKey();
                                        synchronized (aliImgUrls) {
                                        upload.add(serverImageUrl);
                                        // The count covers the server keys added in the loop plus
                                        // the keys from uploads that have finished.
                                        if (upload.size() == list.size()) {
                                            aliImgUrls.put(key, upload);
                                            Log.i("picupload", "aliImgUrls.size(): " + aliImgUrls.size());
                                            if (aliImgUrls.size() == pictureMap.size()) {
                                                EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrls));
                                            }
                                        }
                                        }
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                        // A failure only notifies the view, and the group never
                                        // completes.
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
        }

        // With no local paths every group is already in aliImgUrls, so the event is posted at
        // once. Unlike uploadPicture, this also happens when every group is empty.
        if (isAliImg) {
            //如果是全部url,则直接发消息给提交页面
            EventBus.getDefault().post(new EventHouseUploadPictureParam(aliImgUrls));
        }
    }
}
