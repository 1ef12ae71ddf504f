/*
 * Turns each contract call into one request on the api service. The post and edit calls build a
 * parameter map from the user's token parameters plus the form fields. The two video calls instead
 * sign their request by encrypting the uid together with a timestamp. getVideoAuth comes first and
 * yields the VoucherBean. updateVideoParams later signs that voucher's videoId and reports it with
 * the media's size, dimensions, duration and format.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.entity.ReleaseBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * 发帖接口：板块列表、发帖、编辑帖子和视频点播凭证/参数回传。
 */
public class ReleaseModel implements ReleaseContract.ReleaseModel {

    @Override
    public Observable<CircleBean> getCircleData() {
        // Sent with an empty map, so no token parameters go with this request.
        return mApiService.getCircleData(new HashMap<>());
    }

    @Override
    public Observable<ReleaseBean> getUserRelease(String forumId, String releaseType, String title, String circleId,
                                                  String sectionId, String cont, String imgUrl, String videoUrl) {
        // The token map is the base and the form fields are put on top of it, so a form key equal
        // to a token key replaces that token value.
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("fid", forumId);
        map.put("type", releaseType);
        map.put("subject", title);
        map.put("circleid", circleId);
        map.put("typeid", sectionId);
        map.put("message", cont);
        map.put("files", imgUrl);
        map.put("video", videoUrl);
        return mApiService.getUserContentRelease(map);
    }

    @Override
    public Observable<ReleaseBean> getEditRelease(String forumId, String releaseType, String title, String parentId,
                                                  String circleId, String contentId, String sourceType, String content,
                                                  String imgUrl, String videoUrl) {
        Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        map.put("fid", forumId);
        map.put("type", releaseType);
        map.put("subject", title);
        // Beyond the fields sent for a new post, edit adds parentId as pid, contentId as tid, and
        // sourceType.
        map.put("pid", parentId);
        map.put("circleid", circleId);
        map.put("tid", contentId);
        map.put("sourcetype", sourceType);
        map.put("message", content);
        map.put("files", imgUrl);
        map.put("video", videoUrl);
        return mApiService.getEditContentRelease(map);
    }

    @Override
    public Observable<VoucherBean> getVideoAuth(String filename, String size) {
        // 与商家发布相同：token 由 uid + "cuv" + 毫秒时间戳加密
        String stringTime = System.currentTimeMillis() + "";
        String md5 = AesEncryptionUtil.encrypt(UidUtils.getUid() + "cuv" + stringTime);
        return mApiService.getVideoAuth(md5, stringTime, "cuv", filename, size);
    }

    @Override
    public Observable<BaseResponse> updateVideoParams(LocalMedia media, VoucherBean voucherBean, long videoSize,
                                                      String fileName, String uploadVideoPath) {
        String stringTime = System.currentTimeMillis() + "";
        // Drops the last three digits, turning the millisecond clock into seconds. This call signs
        // with seconds, while getVideoAuth signs with milliseconds.
        stringTime = stringTime.substring(0, stringTime.length() - 3);
        String videoId = voucherBean.getVideoId();
        // Any line breaks in the encrypted text are removed before it is sent.
        String md5 = AesEncryptionUtil.encrypt(UidUtils.getUid() + videoId + stringTime).replace("\n", "");
        // Zero dimensions from the picker fall back to 800 high by 480 wide.
        int height = media.getHeight() == 0 ? 800 : media.getHeight();
        int width = media.getWidth() == 0 ? 480 : media.getWidth();
        // Takes the text after the last dot, e.g. 'clip.mp4' gives 'mp4'. A name without a dot
        // gives the whole name, since lastIndexOf returns -1 and the substring starts at 0.
        String format = fileName.substring(fileName.lastIndexOf(".") + 1);
        // Duration uses integer division by 1000, so 12500 is sent as 12.
        return mApiService.updateVideoParams(md5, stringTime, videoId, height + "", width + "", videoSize + "",
                media.getDuration() / 1000 + "", format, "29", "1");
    }
}
