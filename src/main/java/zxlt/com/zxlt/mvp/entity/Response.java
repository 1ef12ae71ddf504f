package zxlt.com.zxlt.mvp.entity;

/**
 * 只有 errnum / errmsg 的接口返回
 */
public class Response extends BaseResponse {
}
