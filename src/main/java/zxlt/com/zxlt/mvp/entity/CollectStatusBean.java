/*
 * Reply type that declares nothing of its own; all it carries comes from BaseResponse.
 */
package zxlt.com.zxlt.mvp.entity;

public class CollectStatusBean extends BaseResponse {
}
