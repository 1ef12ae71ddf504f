/*
 * Carries a list of LocalMedia over EventBus to VideoPreviewActivity.onCropVideoComplete, which
 * returns that list as the activity result.
 */
package zxlt.com.zxlt.mvp.video;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EventCropVideoComplete {

    private List<LocalMedia> mLocalMedia;

    public EventCropVideoComplete(List<LocalMedia> LocalMedia) {
        this.mLocalMedia = LocalMedia;
    }


    public List<LocalMedia> getLocalMedia(){
        return mLocalMedia;
    }
}
