/*
 * Adds no fields or methods to BaseResponse, so it carries only what BaseResponse holds.
 */
package zxlt.com.zxlt.mvp.house.bean;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class PublishHouseBean extends BaseResponse {
}
