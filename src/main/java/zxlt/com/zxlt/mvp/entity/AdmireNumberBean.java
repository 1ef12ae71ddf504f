/*
 * Serializable holder for three int counts: total, visitorNum and over. Each is 0 until its setter
 * is called.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

/**
 * 已赞数量
 */

public class AdmireNumberBean implements Serializable {

    private int total;
    private int visitorNum;
    private int over;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(int visitorNum) {
        this.visitorNum = visitorNum;
    }

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }
}
