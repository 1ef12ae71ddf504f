/*
 * Packs the request arguments into a map of string form fields and passes it to mApiService,
 * returning the Observable without subscribing so the presenter chooses threading and handles the
 * result. The token argument is accepted but not used; only the other arguments reach the map.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;

public class FollowModel implements FollowContract.FollowModel {
    @Override
    public Observable<FollowBean> getFollowData(String token, String op, String o, String uid, String keywd, String p) {
        // Key names must match the request field names the API expects; "p" is passed through
        // unchanged, as given by the caller.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", "");
        maps.put("op", op);
        maps.put("o", o);
        maps.put("uid", uid);
        maps.put("keywd", keywd);
        maps.put("p", p);
        return mApiService.getFollowData(maps);
    }

    @Override
    public Observable<AttentionStatusBean> getUserStatus(String token, String op, String fuid) {
        // fuid identifies the user whose follow state op acts on.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", "");
        maps.put("op", op);
        maps.put("fuid", fuid);
        return mApiService.getUserStatus(maps);
    }
}
