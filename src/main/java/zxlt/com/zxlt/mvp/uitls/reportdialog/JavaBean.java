/*
 * Holds the four texts a CustomDialog shows: title, content and the left and right button labels,
 * all fixed when the bean is created.
 */
package zxlt.com.zxlt.mvp.uitls.reportdialog;

/**
 * Texts of a CustomDialog. tips and edit stay empty, so the dialog shows no tip and no input.
 */
public class JavaBean {

    private String title;
    private String content;
    private String left;
    private String right;
    private String tips;
    private String edit;

    public JavaBean(String title, String content, String left, String right) {
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    /**
     * No constructor or setter assigns tips or edit, so both getters return null.
     */
    public String getTips() {
        return tips;
    }

    public String getEdit() {
        return edit;
    }
}
