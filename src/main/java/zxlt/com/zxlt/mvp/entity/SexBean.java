/*
 * Introduces no members; instances carry only the state BaseResponse provides.
 */
package zxlt.com.zxlt.mvp.entity;

public class SexBean extends BaseResponse {
}
