/*
 * Declares a response type that adds nothing to BaseResponse's members.
 */
package zxlt.com.zxlt.mvp.entity;

public class MsgFriendReplyBean extends BaseResponse {
}
