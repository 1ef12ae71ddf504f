/*
 * Adds no fields or methods; a response type carrying only what BaseResponse holds.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class CheckBean extends BaseResponse {
}
