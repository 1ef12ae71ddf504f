/*
 * A picked category pair: pid and name for the top level, plus an optional childId and childName
 * for the level below. The two-argument constructor leaves both child fields null.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.bean;

import java.io.Serializable;
import java.util.Objects;

public class MerchantBean implements Serializable {

    private String childName;
    private String name;
    private String pid;
    private String childId;

    public MerchantBean(String pid, String name) {
        this.pid = pid;
        this.name = name;
    }

    public MerchantBean(String pid, String name, String childId, String childName) {
        this.pid = pid;
        this.name = name;
        this.childId = childId;
        this.childName = childName;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * Returns name, the top-level name, even when a child is set.
     */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MerchantBean)) return false;
        MerchantBean that = (MerchantBean) o;
        // Names are ignored. A pick of pid "5" with no child differs from pid "5" with a child,
        // but two child-less picks with the same pid are equal, since Objects.equals treats two
        // nulls as equal.
        return Objects.equals(pid, that.pid) && Objects.equals(childId, that.childId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal picks share a hash.
        return Objects.hash(pid, childId);
    }
}
