/*
 * Holds one reply to the follow-list request: an error number, an error message and the list of
 * FollowDataBean entries, and FollowContract's getFollowData emits this type. It is Serializable,
 * and toString prints all three fields, including each entry's own toString output.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow;

import java.io.Serializable;
import java.util.List;

import zxlt.com.zxlt.mvp.ui.fragment.mfollow.adapter.FollowDataBean;

public class FollowBean implements Serializable {

    private String errnum;
    private String errmsg;
    private List<FollowDataBean> data;

    public String getErrnum() {
        return errnum;
    }

    public void setErrnum(String errnum) {
        this.errnum = errnum;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<FollowDataBean> getData() {
        return data;
    }

    public void setData(List<FollowDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FollowBean{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }
}
