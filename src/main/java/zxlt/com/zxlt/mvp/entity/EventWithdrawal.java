package zxlt.com.zxlt.mvp.entity;

/**
 * 保证金提现
 */

public class EventWithdrawal {
}
