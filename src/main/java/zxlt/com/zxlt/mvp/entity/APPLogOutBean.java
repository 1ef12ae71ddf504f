/*
 * Response with no payload beyond the errnum and errmsg fields from BaseResponse.
 */
package zxlt.com.zxlt.mvp.entity;

public class APPLogOutBean extends BaseResponse {
}
