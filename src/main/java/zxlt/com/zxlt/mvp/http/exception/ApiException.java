/*
 * Turns any request failure into a user-facing message chosen by the failure's type, keeping the
 * original as the cause.
 */
package zxlt.com.zxlt.mvp.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成给用户看的提示。
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ApiException handleException(Throwable e) {
        String message;
        // First match wins; an HTTP error shows its status code, e.g. 404 gives 网络错误(404).
        if (e instanceof HttpException) {
            message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            message = "数据解析错误";
        } else {
            // Anything else, including a null argument since instanceof is false for null, gets
            // the generic message.
            message = "未知错误";
        }
        return new ApiException(message, e);
    }
}
