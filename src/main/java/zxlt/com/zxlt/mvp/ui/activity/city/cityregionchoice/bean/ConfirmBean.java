/*
 * Adds nothing to BaseResponse; it only gives that response its own type.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ConfirmBean extends BaseResponse {
}
