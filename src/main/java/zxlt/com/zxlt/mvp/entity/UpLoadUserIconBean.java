/*
 * Declares nothing of its own; all of its content comes from BaseResponse.
 */
package zxlt.com.zxlt.mvp.entity;

public class UpLoadUserIconBean extends BaseResponse {
}
