/*
 * Serializable envelope with a code, a message and a list of Temporary. Temporary declares no
 * fields, so the list can only carry a count of entries, not data.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 上传视频成功后的返回参数
 */

public class VideoParameterBean implements Serializable {

    private String errnum;
    private String errmsg;
    private List<Temporary> data;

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

    public List<Temporary> getData() {
        return data;
    }

    public void setData(List<Temporary> data) {
        this.data = data;
    }

    /**
     * Entries print with Object's default toString, because Temporary does not override it.
     */
    @Override
    public String toString() {
        return "VideoParameterBean{" +
                "errnum='" + errnum + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }
}
