/*
 * Builds the request map for each of the four publish calls and hands it to mApiService, returning
 * that Observable unchanged. Forum calls derive their token by AES-encrypting an id joined with
 * the current uid: fid for a new post, pid for an edit. Company calls instead take a token and
 * expiry pair from TokenParamsUtils. Apart from the token fields, every argument is put into the
 * map under its own parameter name.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishResultBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class PreviewModel implements PreviewContract.PreviewModel {

    @Override
    public Observable<PublishResultBean> postPublish(String fid, String typeid, String subject,
                                                     String message, String isanonymous,
                                                     String whoLooks, String voteTitle,
                                                     String vote, String callUser) {

        // Plain string concatenation before encryption: fid "12" and uid "345" encrypt the text
        // "12345", and a null fid would join in as the text "null".
        String authCode = AesEncryptionUtil.encrypt(fid + UidUtils.getUid());

        Map<String, String> map = new HashMap<>();
        map.put("token", authCode);
        map.put("fid", fid);
        map.put("typeid", typeid);
        map.put("subject", subject);
        map.put("message", message);
        map.put("isanonymous", isanonymous);
        map.put("whoLooks", whoLooks);
        map.put("voteTitle", voteTitle);
        map.put("vote", vote);
        map.put("callUser", callUser);


        return mApiService.postPublish(map);
    }

    @Override
    public Observable<PublishResultBean> postPublishEdit(String tid, String pid, String fid,
                                                         String typeid, String subject, String message,
                                                         String isanonymous, String whoLooks,
                                                         String voteTitle, String vote,
                                                         String callUser) {
        // Edits seed the token from pid rather than fid, while fid is still sent as an ordinary
        // field.
        String authCode = AesEncryptionUtil.encrypt(pid + UidUtils.getUid());
        Map<String, String> map = new HashMap<>();
        map.put("token", authCode);
        map.put("tid", tid);
        map.put("pid", pid);
        map.put("fid", fid);
        map.put("typeid", typeid);
        map.put("subject", subject);
        map.put("message", message);
        map.put("isanonymous", isanonymous);
        map.put("whoLooks", whoLooks);
        map.put("voteTitle", voteTitle);
        map.put("vote", vote);
        map.put("callUser", callUser);
        return mApiService.postPublishEdit(map);
    }


    @Override
    public Observable<PublishResultBean> postCompanyPublish(String company, String subject,
                                                            String message) {
        // Index 0 is the token and index 1 its expiry, sent as "token" and "expre".
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("company", company);
        map.put("token", tokenAndExpreByUid[0]);
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("subject", subject);
        map.put("message", message);

        return mApiService.postCompanyPublish(map);
    }

    @Override
    public Observable<PublishResultBean> postCompanyPublishEdit(String tid, String company,
                                                                String subject, String message) {
        // Same token pair as postCompanyPublish, plus tid naming the article being edited.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("company", company);
        map.put("token", tokenAndExpreByUid[0]);
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("subject", subject);
        map.put("message", message);

        return mApiService.postCompanyPublishEdit(map);
    }
}
