/*
 * Pairs a text label with a checked flag, both set together in the constructor and changed in
 * place through the setters, so a row can show content and flip check without building a new
 * object.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.adapter;

public class AutoPlayBean {

    private String content;
    private boolean check;

    public AutoPlayBean(String content, boolean check) {
        this.content = content;
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
