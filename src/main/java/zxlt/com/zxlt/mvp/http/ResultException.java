/*
 * Unchecked exception that keeps only a message, with no cause or code.
 */
package zxlt.com.zxlt.mvp.http;

/**
 * 服务器返回的业务错误，message 是给用户看的 errmsg。
 */
public class ResultException extends RuntimeException {

    public ResultException(String message) {
        super(message);
    }
}
