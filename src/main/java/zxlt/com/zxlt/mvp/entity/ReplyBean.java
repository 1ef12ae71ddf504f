/*
 * An empty subclass of BaseResponse; all its state and behaviour are inherited.
 */
package zxlt.com.zxlt.mvp.entity;

public class ReplyBean extends BaseResponse {
}
