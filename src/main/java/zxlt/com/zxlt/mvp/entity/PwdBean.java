/*
 * Adds no fields or methods; everything it carries comes from BaseResponse.
 */
package zxlt.com.zxlt.mvp.entity;

public class PwdBean extends BaseResponse {
}
