/*
 * Holds one entry of MyReplyBean's sub list as four strings: author, isAuthor, message and status.
 * It is Serializable so it can travel inside a serialized MyReplyBean; unset fields are null.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean;

import java.io.Serializable;

public class MySubBean implements Serializable {

    private String author;
    private String isAuthor;
    private String message;
    private String status;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
