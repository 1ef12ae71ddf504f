/*
 * Holds a display name and an image path as plain strings, with getters and setters. Either value
 * may be null, and nothing is checked.
 */
package zxlt.com.zxlt.mvp.widget.popupindow.bean;

public class PopupReleaseBean {

    private String name;
    private String imagePath;

    public PopupReleaseBean(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
