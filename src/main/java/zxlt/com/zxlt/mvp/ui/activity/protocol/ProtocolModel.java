/*
 * Fetches the protocol through mApiService, which comes in through the BaseModel interface, and
 * passes an empty parameter map.
 */
package zxlt.com.zxlt.mvp.ui.activity.protocol;

import io.reactivex.Observable;

import java.util.HashMap;

import zxlt.com.zxlt.mvp.entity.ProtocolBean;

public class ProtocolModel  implements ProtocolContract.ProtocolModel {

    @Override
    public Observable<ProtocolBean> getProtocol() {
        HashMap<String, String> param = new HashMap<>();
        return mApiService.getAppProtocol(param);
    }

}
