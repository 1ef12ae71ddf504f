/*
 * Carries a map with Integer keys and String values between components; the map is stored and
 * returned without copying.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.event;

import java.util.Map;

public class EventUploadPicture {
   private Map<Integer, String> uploadPictureMap;
   public EventUploadPicture(Map<Integer, String> uploadPictureMap){
       this.uploadPictureMap=uploadPictureMap;
   }

    public Map<Integer, String> getUploadPictureMap() {
        return uploadPictureMap;
    }
}
