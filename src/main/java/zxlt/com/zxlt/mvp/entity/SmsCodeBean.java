/*
 * Adds no fields or methods, so it carries only what BaseResponse declares.
 */
package zxlt.com.zxlt.mvp.entity;

public class SmsCodeBean extends BaseResponse {
}
