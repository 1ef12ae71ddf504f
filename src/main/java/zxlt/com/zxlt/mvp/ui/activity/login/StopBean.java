/*
 * Holds a serializable response made of errnum, errmsg and a StopItemBean payload, read and
 * written through plain getters and setters. toString prints all three fields and renders data
 * with its own toString.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import java.io.Serializable;

public class StopBean implements Serializable {

  private String errnum;
  private String errmsg;
  /**
   * May be null, in which case toString prints "data=null".
   */
  private StopItemBean data;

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

  public StopItemBean getData() {
    return data;
  }

  public void setData(StopItemBean data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "StopBean{" +
      "errnum='" + errnum + '\'' +
      ", errmsg='" + errmsg + '\'' +
      ", data=" + data +
      '}';
  }
}
