/*
 * List reply with getters only; its fields are never assigned here, so they stay null unless
 * filled from outside, such as by deserialisation.
 */
package zxlt.com.zxlt.mvp.http;

import java.util.List;

/**
 * 列表型返回：errnum 为 "E00000" 时 data 有效。
 */
public class HttpResponse<T> {

    private String errnum;
    private String errmsg;
    private List<T> data;

    public String getErrnum() {
        return errnum;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<T> getData() {
        return data;
    }
}
