/*
 * Builds the form parameters for posting a reply and for editing one, then passes them with the
 * image file names to mApiService, reached through BaseModel, and returns its Observable. Both
 * methods take the token and expiry from TokenParamsUtils, fix pfid at "0" and derive isanonymous
 * from the stored "sp_reply_anonymous" preference. Only the edit request carries pid, and only the
 * new-reply request may add is_supplement.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

    public class YellowReplyImgModelNew implements YellowReplyImgContractNew.ReplyImgModelNew {

    /**
     * 回复帖子
     */
    @Override
    public Observable<ReplyBean> getContentReplyImg(String fid, String tid,
                                                    String pid, String message, List<String> fileName,
                                                    String isSupplement, String company) {
        // Index 0 holds the token and index 1 the expiry, so the returned array needs at least two
        // entries.
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> params = new HashMap<>();

        params.put("company", company);
        params.put("expre", tokenAndExpre[1]);
        params.put("token", tokenAndExpre[0]);
        params.put("tid", tid);
        params.put("pfid", "0");
        //回复的内容
        params.put("message", message);//回复内容
        // Calling equals on the literal means a null isSupplement simply leaves the key out.
        if ("1".equals(isSupplement)) {
            params.put("is_supplement", isSupplement);
        }
        // The preference is read on every call, so a change in the setting affects the next
        // request; for example, a stored 0 sends "1".
        int reply_anonymous = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(), "sp_reply_anonymous", 99);
        String isanonymous = "0";
        // 未设置(99)或设置为1时发送"0"，其余发送"1"
        if (reply_anonymous == 99 || reply_anonymous == 1) {
            isanonymous = "0";
        } else {
            isanonymous = "1";
        }
        params.put("isanonymous", isanonymous);
        return mApiService.getYellowContentReply(params, fileName);
    }

        /**
         * 编辑回复帖子
         */
        @Override
        public Observable<ReplyBean> getEditContentReplyImg(String fid, String tid, String pid, String message, List<String> fileName, String company) {
            String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
            Map<String, String> params = new HashMap<>();
            params.put("company", company);
            params.put("expre", tokenAndExpre[1]);
            params.put("token", tokenAndExpre[0]);
            params.put("tid", tid);
            // This is the only parameter that tells the server which existing reply to change.
            params.put("pid", pid);
            params.put("pfid", "0");
            //回复的内容
            params.put("message", message);//回复内容
            int reply_anonymous = SharedPrefsUtil.getIntegerPreference(MyApplication.getAppContext(), "sp_reply_anonymous", 99);
            String isanonymous = "0";
            // 未设置(99)或设置为1时发送"0"，其余发送"1"
            if (reply_anonymous == 99 || reply_anonymous == 1) {
                isanonymous = "0";
            } else {
                isanonymous = "1";
            }
            params.put("isanonymous", isanonymous);
            return mApiService.getYellowEditContentReply(params, fileName);
        }
    }
