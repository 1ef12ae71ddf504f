/*
 * Builds a timed, token-carrying request for one post's like list and returns the Observable from
 * mApiService.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.fragment.thumbup;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class ThumbUpListModel implements ThumbUpListContract.ThumbUpListModel {
    @Override
    public Observable<MyZanBean> getContentZan(String tid) {
        String expre = System.currentTimeMillis() + "";
        // Drops the last three digits of the millisecond clock to get whole seconds, e.g.
        // 1234567890123 becomes 1234567890. The token is then tid followed by that value,
        // encrypted, and all three values go into the request map.
        expre = expre.substring(0, (expre.length() - 3));
        String aesEncrypt = AesEncryptionUtil.encrypt(tid + expre);
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("expre", expre);
        map.put("token", aesEncrypt);
        return mApiService.getContentZan(map);
    }
}
