/*
 * Immutable holder for a ReportCustomDialog's title text and its left and right button labels, all
 * set once in the constructor.
 */
package zxlt.com.zxlt.mvp.uitls.reportdialog;

/**
 * Texts of a ReportCustomDialog: the text put in its input, and its two buttons.
 */
public class ReportJavaBean {

    private String title;
    private String left;
    private String right;

    public ReportJavaBean(String title, String left, String right) {
        this.title = title;
        this.left = left;
        this.right = right;
    }

    public String getTitle() {
        return title;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }
}
