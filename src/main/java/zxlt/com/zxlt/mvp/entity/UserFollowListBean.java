/*
 * Declares nothing of its own, so it exposes only the members inherited from BaseResponse.
 */
package zxlt.com.zxlt.mvp.entity;

public class UserFollowListBean extends BaseResponse {
}
