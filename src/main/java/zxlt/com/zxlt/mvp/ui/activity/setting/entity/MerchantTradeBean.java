/*
 * Holds a pid and id pair of Strings, set together by the constructor and replaceable one at a
 * time; neither value is checked, so either may be null.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.entity;

public class MerchantTradeBean {

    private String pid;
    private String id;

    public MerchantTradeBean(String pid, String id) {
        this.pid = pid;
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
