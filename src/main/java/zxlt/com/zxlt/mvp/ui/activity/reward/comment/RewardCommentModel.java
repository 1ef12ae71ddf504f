/*
 * Implements the comment model by turning method arguments into form maps and passing them, with
 * the image list, to the matching mApiService call. Each reward method builds its own signature:
 * the current time in seconds becomes expre, and an AES-encrypted string of the ids followed by
 * expre becomes token. The watermark and goods methods take their token and expre from
 * TokenParamsUtils instead. The goods methods build their map through ParamsUtils.getParams.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.comment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * mApiService is not declared in this class; it is reached through the BaseModel side of the
 * contract.
 */
public class RewardCommentModel implements RewardCommentContract.RewardCommentModel {

    @Override
    public Observable<BaseResponse> postRewardComment(String tid, String userType, String rating, String message, List<String> imgs, String vid,
                                                      String attitude, String efficiency, String quality, String description, String fee) {
        Map<String, String> map = new HashMap<>();
        String date = "" + System.currentTimeMillis();
        // Drops the last three digits of the millisecond clock to get whole seconds, so
        // 1234567890123 yields expre 1234567890.
        String expre = date.substring(0, date.length() - 3);
        // The signed text is tid, then userType, then expre, with no separator; tid 25 and
        // userType 1 at expre 1234567890 give 2511234567890.
        String tokenText = tid + userType + expre;
        String encrypt = AesEncryptionUtil.encrypt(tokenText);

        map.put("tid", tid);
        map.put("token", encrypt);
        map.put("expre", expre);
        map.put("userType", userType);
        map.put("rating", rating);
        map.put("message", message);
        map.put("vid", vid);

        map.put("attitude", attitude);
        map.put("efficiency", efficiency);
        map.put("quality", quality);
        map.put("description", description);
        map.put("fee", fee);
        // The images go as a separate argument rather than in the map, and every field is put even
        // when its value is null, which HashMap accepts.
        return mApiService.postRewardComment(map, imgs);
    }

    @Override
    public Observable<BaseResponse> postRewardCommentEdit(String id, String rating, String message, List<String> imgs, String vid, String attitude, String efficiency, String quality, String description, String fee) {
        Map<String, String> params = new HashMap<>();
        String date = "" + System.currentTimeMillis();
        String expre = date.substring(0, date.length() - 3);
        // Edits are signed over the comment id and expre only; for example, id 8 at expre
        // 1234567890 signs 81234567890.
        String tokenText = id + expre;
        String encrypt = AesEncryptionUtil.encrypt(tokenText);

        params.put("id", id);
        params.put("token", encrypt);
        params.put("expre", expre);

        params.put("rating", rating);
        params.put("message", message);
        params.put("vid", vid);
        params.put("attitude", attitude);
        params.put("efficiency", efficiency);
        params.put("quality", quality);
        params.put("description", description);
        params.put("fee", fee);
        return mApiService.postRewardCommentEdit(params, imgs);
    }

    /**
     * The append and append-edit calls use the same signing scheme and differ only in the API
     * method they call.
     */
    @Override
    public Observable<BaseResponse> postRewardappendComment(String id, String message, List<String> imgs, String vid) {
        Map<String, String> params = new HashMap<>();
        String date = "" + System.currentTimeMillis();
        String expre = date.substring(0, date.length() - 3);
        String tokenText = id + expre;
        String encrypt = AesEncryptionUtil.encrypt(tokenText);

        params.put("id", id);
        params.put("token", encrypt);
        params.put("expre", expre);
        params.put("message", message);
        params.put("vid", vid);
        return mApiService.postRewardappendComment(params, imgs);
    }

    @Override
    public Observable<BaseResponse> postRewardappendCommentEdit(String id, String message, List<String> imgs, String vid) {
        Map<String, String> params = new HashMap<>();
        String date = "" + System.currentTimeMillis();
        String expre = date.substring(0, date.length() - 3);
        String tokenText = id + expre;
        String encrypt = AesEncryptionUtil.encrypt(tokenText);

        params.put("id", id);
        params.put("token", encrypt);
        params.put("expre", expre);
        params.put("message", message);
        params.put("vid", vid);
        return mApiService.postRewardappendCommentEdit(params, imgs);
    }

    @Override
    public Observable<RewardWatermarkBean> postRewardWatermark() {
        // The uid-based helper returns the token at index 0 and expre at index 1.
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("expre", tokenAndExpreByUid[1]);
        map.put("token", tokenAndExpreByUid[0]);
        // type is fixed at 3 for this watermark request.
        map.put("type", "3");
        return mApiService.postRewardWatermark(map);
    }

    @Override
    public Observable<BaseResponse> postGoodsComment(String oid, String rating, String message, List<String> imgs, String vid, String anonymous) {
        // Token and expre come from signing the order id with getTokenAndExpreByAnyId, and
        // ParamsUtils.getParams turns that pair into the starting map to which the other fields
        // are added.
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(oid));
        // The goods create call sends the id under oid, while the edit and append calls below send
        // theirs under id.
        params.put("oid", oid);
        params.put("rating", rating);
        params.put("message", message);
        params.put("vid", vid);
        params.put("anonymous", anonymous);
        return mApiService.postGoodsComment(params, imgs);
    }

    @Override
    public Observable<BaseResponse> postGoodsCommentEdit(String id, String rating, String message, List<String> imgs, String vid, String anonymous) {
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(id));
        params.put("rating", rating);
        params.put("message", message);
        params.put("id", id);
        params.put("vid", vid);
        params.put("anonymous", anonymous);
        return mApiService.postGoodsCommentEdit(params, imgs);
    }

    @Override
    public Observable<BaseResponse> postGoodsAppendComment(String id, String message, List<String> imgs, String vid) {
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(id));
        params.put("message", message);
        params.put("id", id);
        params.put("vid", vid);
        return mApiService.postGoodsAppendComment(params, imgs);
    }

    @Override
    public Observable<BaseResponse> postGoodsAppendCommentEdit(String id, String message, List<String> imgs, String vid) {
        Map<String, String> params = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(id));
        params.put("message", message);
        params.put("id", id);
        params.put("vid", vid);
        return mApiService.postGoodsAppendCommentEdit(params, imgs);
    }
}
