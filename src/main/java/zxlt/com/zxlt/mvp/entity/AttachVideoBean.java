/*
 * Mutable holder for five strings that describe one video: an id, width, height, cover address and
 * play authorization. Width and Height are strings, so callers must parse them before using them
 * as numbers.
 */
package zxlt.com.zxlt.mvp.entity;

/**
 * 附件视频的实体类
 */

public class AttachVideoBean {
    /**
     * Field names start with capitals. A mapper that matches keys to field names would expect
     * these exact spellings.
     */
    private String VideoId;
    private String Width;
    private String Height;
    private String CoverURL;
    private String PlayAuth;

    /**
     * Lets an empty instance be built and then filled through setters or by field-based mapping.
     */
    public AttachVideoBean() {
    }

    public AttachVideoBean(String videoId, String width, String height, String coverUrl, String playAuth) {
        VideoId = videoId;
        Width = width;
        Height = height;
        CoverURL = coverUrl;
        PlayAuth = playAuth;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getCoverURL() {
        return CoverURL;
    }

    public void setCoverURL(String coverUrl) {
        CoverURL = coverUrl;
    }

    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String playAuth) {
        PlayAuth = playAuth;
    }

    @Override
    public String toString() {
        // Prints all five fields quoted. Unset fields show as 'null'.
        return "AttachVideoBean{" +
                "VideoId='" + VideoId + '\'' +
                ", Width='" + Width + '\'' +
                ", Height='" + Height + '\'' +
                ", CoverURL='" + CoverURL + '\'' +
                ", PlayAuth='" + PlayAuth + '\'' +
                '}';
    }
}
