/*
 * Holds one entry of the active list as nine String fields, each with a getter and a setter; the
 * class declares no constructor or toString, so every field starts null.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean;

public class ActiveListItemBean {

    private String author;
    /**
     * icon and smallicon are two independent fields, and setting one leaves the other untouched.
     */
    private String icon;
    private String smallicon;
    private String follow;
    /**
     * fensi, follow and num are Strings even where they hold counts, so any arithmetic or
     * comparison needs the caller to parse them and to handle null or non-numeric text.
     */
    private String fensi;
    private String num;
    private String authorid;
    private String authoravatar;
    private String grouptitle;

    /**
     * The accessors are declared in a different order from the fields, but each one still reads or
     * writes only its own field.
     */
    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthoravatar() {
        return authoravatar;
    }

    public void setAuthoravatar(String authoravatar) {
        this.authoravatar = authoravatar;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public String getSmallicon() {
        return smallicon;
    }

    public void setSmallicon(String smallicon) {
        this.smallicon = smallicon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }
}
