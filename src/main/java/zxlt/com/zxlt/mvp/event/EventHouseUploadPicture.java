/*
 * Wraps a nested list of strings; getMessage returns the same reference the constructor received,
 * not a copy.
 */
package zxlt.com.zxlt.mvp.event;

import java.util.List;

public class EventHouseUploadPicture {

    private List<List<String>> aliImgUrls;

    public EventHouseUploadPicture(List<List<String>> aliImgUrls){
        this.aliImgUrls = aliImgUrls;
    }

    public List<List<String>> getMessage() {
        return aliImgUrls;
    }

}
