/*
 * Wraps a map from string keys to string lists; getMessage hands back the very map passed in, so
 * later changes to it are visible to readers.
 */
package zxlt.com.zxlt.mvp.event;

import java.util.List;
import java.util.Map;

public class EventHouseUploadPictureParam {

    private Map<String,List<String>> aliImgUrls;

    public EventHouseUploadPictureParam(Map<String,List<String>> aliImgUrls){
        this.aliImgUrls = aliImgUrls;
    }

    public Map<String,List<String>> getMessage() {
        return aliImgUrls;
    }

}
