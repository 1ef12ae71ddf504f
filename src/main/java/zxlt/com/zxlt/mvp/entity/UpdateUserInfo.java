package zxlt.com.zxlt.mvp.entity;

/**
 * 个人信息更新
 */

public class UpdateUserInfo {
}
