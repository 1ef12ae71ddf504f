/*
 * Builds signed request fields for the reply list calls and returns the service's observables.
 * Both methods derive expre from the clock, encrypt tid followed by expre into the token field,
 * and then add the call's own parameters.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.reply;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ReplyListModel implements ReplyListContract.ReplyListModel {

    @Override
    public Observable<HttpResponse<DetailBean>> getHomeContentData(String token, String order, String tid) {
        String time = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond time gives whole seconds, e.g.
        // "1234567890123" becomes "1234567890".
        String expre = time.substring(0, time.length() - 3);
        String authorization = AesEncryptionUtil.encrypt(tid + expre);
        Map<String, String> fields = new HashMap<>();
        fields.put("token", authorization);
        fields.put("expre", expre);
        fields.put("tid", tid);
        fields.put("o", order);
        return mApiService.getContentDetail(fields);
    }

    @Override
    public Observable<HttpResponse<ReplyMoreBean>> getUserLoadMore(String token, String tid, String pid, String order, String page) {
        String time = System.currentTimeMillis() + "";
        String expre = time.substring(0, time.length() - 3);
        String authorization = AesEncryptionUtil.encrypt(tid + expre);
        Map<String, String> fields = new HashMap<>();
        fields.put("token", authorization);
        fields.put("expre", expre);
        fields.put("tid", tid);
        fields.put("pid", pid);
        // o carries the sort key and p the page number string.
        fields.put("o", order);
        fields.put("p", page);
        return mApiService.loadUserReplyMores(fields);
    }

}
