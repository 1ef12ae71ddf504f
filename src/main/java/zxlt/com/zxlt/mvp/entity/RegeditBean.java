/*
 * Declares nothing of its own, so an instance holds only what BaseResponse defines.
 */
package zxlt.com.zxlt.mvp.entity;

public class RegeditBean extends BaseResponse {
}
