/*
 * One block of a post being composed: a type number plus one payload group, which is either a
 * ContentBean text, a TitleBean title, a picture (img, img_desc, ImgSizeBean) or a video (vid,
 * video_desc, VideoInforBean). Each constructor fills one group and leaves the others null, and
 * type is stored as given, with nothing here checking that it matches the filled group. The outer
 * class and all four nested types implement Serializable, so a whole block, payload included, can
 * be serialized in one piece.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.bean;

import java.io.Serializable;

public class PublishBean implements Serializable {

    /**
     * Chosen by the caller. Nothing in this class maps a type value to a payload, so readers must
     * know which getters apply, and the getters of the unused groups return null.
     */
    private int type;
    private String img;
    private String vid;
    private ContentBean content;
    private TitleBean title;
    private VideoInforBean attachvideo;
    private ImgSizeBean img_size;
    private String img_desc;
    private String video_desc;

    /**
     * Text block: only type and content are set.
     */
    public PublishBean(int type, ContentBean content) {
        this.type = type;
        this.content = content;
    }

    /**
     * Title block: only type and title are set.
     */
    public PublishBean(int type, TitleBean title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Picture block. This constructor and the video one below both take (int, String, String, X),
     * so Java picks one by the type of the last argument; passing a bare null there would not
     * compile because the call is ambiguous.
     */
    public PublishBean(int type, String img, String img_desc, ImgSizeBean img_size) {
        this.type = type;
        this.img = img;
        this.img_desc = img_desc;
        this.img_size = img_size;
    }

    /**
     * Video block. The vid stored here is this block's own field; the vid inside the
     * VideoInforBean is a separate field that this constructor leaves untouched.
     */
    public PublishBean(int type, String vid, String video_desc, VideoInforBean attachvideo) {
        this.type = type;
        this.vid = vid;
        this.video_desc = video_desc;
        this.attachvideo = attachvideo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public VideoInforBean getAttachvideo() {
        return attachvideo;
    }

    public void setAttachvideo(VideoInforBean attachvideo) {
        this.attachvideo = attachvideo;
    }

    public ImgSizeBean getImg_size() {
        return img_size;
    }

    public void setImg_size(ImgSizeBean img_size) {
        this.img_size = img_size;
    }

    public String getImg_desc() {
        return img_desc;
    }

    public void setImg_desc(String img_desc) {
        this.img_desc = img_desc;
    }

    public String getVideo_desc() {
        return video_desc;
    }

    public void setVideo_desc(String video_desc) {
        this.video_desc = video_desc;
    }

    /**
     * Text payload; its constructor order is info, position, color.
     */
    public static class ContentBean implements Serializable {

        private String info;
        private String position;
        private String color;

        public ContentBean(String info, String position, String color) {
            this.info = info;
            this.position = position;
            this.color = color;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Picture width and height as ints in whatever unit the caller supplies; zero or negative
     * values are stored without checks.
     */
    public static class ImgSizeBean implements Serializable {

        private int wid;
        private int hig;

        public ImgSizeBean(int wid, int hig) {
            this.wid = wid;
            this.hig = hig;
        }

        public int getWid() {
            return wid;
        }

        public void setWid(int wid) {
            this.wid = wid;
        }

        public int getHig() {
            return hig;
        }

        public void setHig(int hig) {
            this.hig = hig;
        }
    }

    /**
     * Title payload. Its constructor takes info, color, position, a different order from
     * ContentBean; since all three are Strings, swapping them compiles and silently stores the
     * wrong values.
     */
    public static class TitleBean implements Serializable {

        private String info;
        private String color;
        private String position;

        public TitleBean(String info, String color, String position) {
            this.info = info;
            this.color = color;
            this.position = position;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * Video details. Only some fields come from the constructor; the rest are set later through
     * setters.
     */
    public static class VideoInforBean implements Serializable {

        private int height;
        private String playAuth;
        private int width;
        private String coverURL;
        /**
         * A long in whatever unit the caller passes; nothing here converts it.
         */
        private long duration;
        private String filename;
        private String format;
        /**
         * A String, unlike width and height, so it must be parsed before any size arithmetic.
         */
        private String size;
        private String uploadAddress;
        private String uploadAuth;
        private String vid;

        /**
         * Sets filename, size, playAuth, width, height, duration and format; coverURL,
         * uploadAddress, uploadAuth and vid stay null until their setters are called. Width comes
         * before height here, the reverse of the field order.
         */
        public VideoInforBean(String filename, String size, String playAuth, int width, int height, long duration, String format) {
            this.filename = filename;
            this.size = size;
            this.playAuth = playAuth;
            this.width = width;
            this.height = height;
            this.duration = duration;
            this.format = format;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public void setUploadAuth(String uploadAuth) {
            this.uploadAuth = uploadAuth;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
