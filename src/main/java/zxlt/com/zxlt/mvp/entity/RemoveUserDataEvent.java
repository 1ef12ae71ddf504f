package zxlt.com.zxlt.mvp.entity;

/**
 * 清除用户数据
 */
public class RemoveUserDataEvent {
}
