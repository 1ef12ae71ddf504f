/*
 * Sends delete requests for uploaded media. Pictures are removed directly from Alibaba Cloud OSS
 * through the shared client on MyApplication, while videos are deleted by posting to the app's own
 * API. Every call is asynchronous and fire-and-forget: results are only logged or ignored, so
 * callers get no success or failure signal. The video calls take the token from index 0 and the
 * expiry from index 1 of TokenParamsUtils' array.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;

public class DeleteOssFiles {
    /*===删除OSS上的文件===*/
    public static void deletePictureOnOSS(String fid) {
        Log.i("yitu", "deletePictureOnOSS: ");
        // fid is used as the object key in a fixed bucket. MyApplication.oss must already be set
        // up when this runs.
        DeleteObjectRequest delete = new DeleteObjectRequest("toutiaoforum", fid);
        MyApplication.oss.asyncDeleteObject(delete,
                new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                    @Override
                    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                        Log.i("yitu", "delete success!");
                    }

                    @Override
                    public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        Log.i("yitu", "delete failure");
                        // Client and service exceptions are checked separately, because either may
                        // be null depending on whether the failure happened locally or was
                        // returned by the server.
                        if (clientExcepion != null) {
                            // 本地异常，如网络异常等
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                    }
                }
        );
    }

    /*===VOD删除视频===*/
    public static void deleteVideoOnOSS(String vid, String uid,String company) {
        // Posts vid, and uid under the name tid, with a fresh token pair. company picks the
        // endpoint: when it is null or empty by StringUtils.isEmpty, the plain delete is used;
        // otherwise company is added to the map and the company endpoint is called. Neither
        // response is checked.
        Map<String, String> mMap = new HashMap<>();
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        mMap.put("token", params[0]);
        mMap.put("vid", vid);
        mMap.put("tid", uid);
        mMap.put("expre", params[1]);
        if (StringUtils.isEmpty(company)){
            ApiEngine.getInstance().getApiService().postDeleteVideoOnOSS(mMap)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // 删除成功
                        }
                        @Override
                        public void onFailure(String strMsg) {
                        }
                    });
        }else {
            mMap.put("company",company);
            ApiEngine.getInstance().getApiService().postDeleteVideoOnOSSCompany(mMap)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // 删除成功
                        }
                        @Override
                        public void onFailure(String strMsg) {
                        }
                    });
        }


    }

    /**
     * Sends vid, id and type with the same token and expre pair. The result is ignored, and the
     * subscription is not kept, so the request cannot be cancelled from here.
     */
    public static void deleteVideoByType(String vid, String id, String type) {
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("expre", params[1]);
        mMap.put("token", params[0]);
        mMap.put("vid", vid);
        mMap.put("id", id);
        mMap.put("type", type);
        ApiEngine.getInstance().getApiService().postDeleteVideo(mMap)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onFailure(String strMsg) {
                    }
                });
    }
}
