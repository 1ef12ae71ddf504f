/*
 * Common envelope for API responses; the other response beans extend it to add a data payload.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

/**
 * 接口返回的基类：errnum 为 "E00000" 表示成功，errmsg 是提示
 */
public class BaseResponse implements Serializable {

    /**
     * No setters, so code outside this class can only read these two fields.
     */
    private String errnum;
    private String errmsg;

    public String getErrnum() {
        return errnum;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
