/*
 * Posts or edits a reply with images. Each send method checks the text length, calls the model,
 * then passes the server's errnum and errmsg to the view and the EventBus. Before that, the two
 * upload methods send local image files to the OSS bucket toutiaoforum through MyApplication.oss,
 * each under a fresh date-and-UUID key. The view receives the list of keys only after every upload
 * in the batch has reported success. The view and model come from BasePresenter as mView and
 * mModel.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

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
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.event.EventShowMessage;
import zxlt.com.zxlt.mvp.uitls.compressimage.FileUtil;

public class YellowReplyImgPresenterNew extends BasePresenter<YellowReplyImgContractNew.ReplyImgViewNew, YellowReplyImgContractNew.ReplyImgModelNew> {

    /**
     * Each presenter builds its own YellowReplyImgModelNew and hands it, with the view, to
     * BasePresenter.
     */
    public YellowReplyImgPresenterNew(YellowReplyImgContractNew.ReplyImgViewNew view) {
        super(new YellowReplyImgModelNew(), view);
    }

    /**
     * 发帖
     */
    public void sendContentReplyImg(String fid, String tid, String pid, String message, List<String> fileName, String isSupplement, String company) {
        // message must not be null. length() counts UTF-16 chars, so the 5000 limit is checked
        // before any network call.
        if (message.length() > 5000) {
            // Rejected text never reaches the model, so no request is made and nothing is posted
            // on the EventBus.
            mView.showResult("请发布5000字以下内容");
            return;
        }
        mModel.getContentReplyImg(fid, tid, pid, message, fileName, isSupplement, company)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReplyBean>() {
                    @Override
                    public void onSuccess(ReplyBean replyBean) {
                        // Local publish images are cleared on every server reply, including error
                        // codes, before errnum is read.
                        FileUtil.deletePublishImage();
                        String errnum = replyBean.getErrnum();
                        String errmsg = replyBean.getErrmsg();
                        // errmsg is broadcast on the EventBus for every reply and is also shown by
                        // the view below, whatever the code.
                        EventBus.getDefault().post(new EventShowMessage(errmsg));
                        // Only E00000 calls returnResultToAct and only E10000 calls cleanAct. Any
                        // other code just shows the message.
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
                    public void onFailure(String e) {
                        // On failure the local publish images are kept and only the failure text
                        // is broadcast; the view is not called.
                        EventBus.getDefault().post(new EventShowMessage(e));
                    }
                });
    }

    /**
     * 编辑发帖
     */
    public void sendEditContentReplyImg(String fid, String tid, String pid, String message, List<String> fileName, String company) {
        // Same 5000-char rule as a new post; message must not be null.
        if (message.length() > 5000) {
            mView.showResult("请发布5000字以下内容");
            return;
        }
        // Edits go through getEditContentReplyImg, which takes no isSupplement. Reply handling
        // below matches sendContentReplyImg.
        mModel.getEditContentReplyImg(fid, tid, pid, message, fileName, company)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ReplyBean>() {
                    @Override
                    public void onSuccess(ReplyBean replyBean) {
                        FileUtil.deletePublishImage();
                        String errnum = replyBean.getErrnum();
                        String errmsg = replyBean.getErrmsg();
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
                    public void onFailure(String e) {
                        EventBus.getDefault().post(new EventShowMessage(e));
                    }
                });
    }

    /**
     * 异步上传图片到 OSS
     */
    public void startUpImgs(List<String> imgList) {
        // Shared by all upload callbacks of this call. Each callback adds its key under the list's
        // lock because asyncPutObject callbacks may run concurrently.
        List<String> aliImgUrls = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            for (String url : imgList) {
                String aliImageUrl = null;
                // getFileExtensionFromUrl gives an empty string when it finds no extension, which
                // falls to a .jpg key. Only a gif extension, in any letter case, gets a .gif key.
                String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();
                if (!TextUtils.isEmpty(extension)) {
                    if ("gif".equals(extension)) {
                        aliImageUrl = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                    } else {
                        aliImageUrl = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                    }
                } else {
                    aliImageUrl = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                }
                // 构造上传请求。
                String endUrl = aliImageUrl;
                // Uploads the local file at url to bucket toutiaoforum under endUrl, whose key
                // itself also begins with "toutiaoforum/".
                PutObjectRequest put = new PutObjectRequest("toutiaoforum", endUrl, url);

                // 异步上传时可以设置进度回调。
                put.setProgressCallback((request, currentSize, totalSize) -> {
                });
                MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        request.getObjectKey();
                        synchronized (aliImgUrls) {
                            aliImgUrls.add(endUrl);
                            // Completion is detected by count, so the view is called once, when
                            // the number of keys reaches the input size. Keys arrive in completion
                            // order, not input order. If any upload fails, the count never reaches
                            // the size and setReleaseContent is not called for that batch.
                            if (imgList.size() == aliImgUrls.size()) {
                                mView.setReleaseContent(aliImgUrls);
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // The failure is only broadcast, and the key list stays short.
                        EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                    }
                });
            }
        }
    }

    /**
     * 编辑时上传图片：本地图片异步上传到 OSS，已有的网络图片去掉域名和样式后直接保留
     */
    public void startUpImgsNew(List<String> editImageList) {
        // Holds both stripped remote paths and new upload keys. Remote paths are added in input
        // order during the loop; upload keys are added as each upload finishes.
        List<String> aliImgUrls = new ArrayList<>();
        // 全部是网络图片时无需等待上传，直接回调
        boolean allRemote = true;
        if (editImageList != null && editImageList.size() > 0) {
            for (String url : editImageList) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    allRemote = false;
                    String aliImageUrl = null;
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();
                    if (!TextUtils.isEmpty(extension)) {
                        if ("gif".equals(extension)) {
                            aliImageUrl = "toutiaoforum/" + getImageObjectKeyGif(UUID.randomUUID().toString());
                        } else {
                            aliImageUrl = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                        }
                    } else {
                        aliImageUrl = "toutiaoforum/" + getImageObjectKey(UUID.randomUUID().toString());
                    }
                    // 构造上传请求。
                    String endUrl = aliImageUrl;
                    PutObjectRequest put = new PutObjectRequest("toutiaoforum", endUrl, url);

                    // 异步上传时可以设置进度回调。
                    put.setProgressCallback((request, currentSize, totalSize) -> {
                    });
                    MyApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            request.getObjectKey();
                            synchronized (aliImgUrls) {
                                aliImgUrls.add(endUrl);
                                Log.i("yituwing", "editImageList: " + editImageList.size());
                                Log.i("yituwing", "aliImgUrls: " + aliImgUrls.size());
                                // Remote entries count toward the total, so the whole list is
                                // compared with the input. For example, two remote images and one
                                // local image reach 3 after the single upload succeeds.
                                if (editImageList.size() == aliImgUrls.size()) {
                                    mView.setEditReleaseContent(aliImgUrls);
                                }
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            EventBus.getDefault().post(new EventShowMessage("图片上传失败，请检查网络或者稍候重试..."));
                        }
                    });
                    continue;
                }
                // A remote URL becomes a relative path by removing Configuration.BASE_IMAGE_URL
                // and the sl_01 style query.
                synchronized (aliImgUrls) {
                    aliImgUrls.add(url.replace(Configuration.BASE_IMAGE_URL, "").replace("?x-oss-process=style/sl_01", ""));
                }
            }
        }
        // When there are no local images, no upload callback will fire, so the view is called
        // here. A null or empty list also leaves allRemote true and yields an empty list.
        if (allRemote) {
            mView.setEditReleaseContent(aliImgUrls);
        }
    }

    /**
     * 获取图片上传的路径
     */
    private String getImageObjectKey(String randomStr) {
        // The folder and the suffix are both formatted from this one Date, so they agree.
        Date d = new Date();
        //设置要获取到什么样的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM/dd");
        //获取String类型的时间
        String createdate = sdf.format(d);
        // The key is yyyyMM/dd/, then the UUID, then a yyyyMMddssSSS stamp and .jpg. The stamp
        // holds seconds and milliseconds but no hours or minutes, so uniqueness rests on the UUID.
        return createdate + "/" + randomStr + new SimpleDateFormat("yyyyMMddssSSS").format(d) + ".jpg";
    }

    /**
     * 获取图片上传的路径
     */
    private String getImageObjectKeyGif(String randomStr) {
        Date d = new Date();
        //设置要获取到什么样的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM/dd");
        //获取String类型的时间
        String createdate = sdf.format(d);
        // Same layout as getImageObjectKey, ending in .gif instead of .jpg.
        return createdate + "/" + randomStr + new SimpleDateFormat("yyyyMMddssSSS").format(d) + ".gif";
    }
}
