/*
 * Builds the request parameter maps for the subject feed, follow-status and like-status calls,
 * hands each map to mApiService and returns its Observable unsubscribed. Only the feed request is
 * signed: it carries an AES token computed over a seconds timestamp followed by the uid, with the
 * timestamp sent beside it.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.UserSubjectBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class SubjectModel implements SubjectContract.SubjectModel {

    @Override
    public Observable<UserSubjectBean> getUserSubjectData(String accessToken, String uid, String p, String start, String end) {
        String token;
        // TextUtils.isEmpty is true for null as well as for an empty string, so both become uid
        // "0". That value then goes into the token and into the uid parameter.
        if(TextUtils.isEmpty(uid)){
            uid = "0";
        }
        // timestamp in seconds
        String timestamp = System.currentTimeMillis() + "";
        // Dropping the last three digits of the millisecond count is integer division by 1000, so
        // 1234567890123 becomes 1234567890. The same string is sent as expre alongside the token
        // built from it.
        timestamp = timestamp.substring(0, timestamp.length() - 3);
        // The token encrypts the timestamp and uid joined with no separator; for example,
        // "1234567890" + "0" gives "12345678900".
        token = AesEncryptionUtil.encrypt(timestamp + uid);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", token);
        stringMap.put("uid", uid);
        stringMap.put("expre", timestamp);
        stringMap.put("p", p);
        stringMap.put("start", start);
        stringMap.put("end", end);
        return mApiService.getUserSubject(stringMap);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String accessToken, String op, String fuid) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", "");
        mMap.put("op", op);
        mMap.put("fuid", fuid);
        return mApiService.getUserStatus(mMap);
    }

    @Override
    public Observable<AttentionStatusBean> getZanStatus(String accessToken, String op, String type, String tid, String pid) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", "");
        mMap.put("op", op);
        mMap.put("type", type);
        mMap.put("tid", tid);
        mMap.put("pid", pid);
        return mApiService.getZan(mMap);
    }
}
