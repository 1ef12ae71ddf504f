package zxlt.com.zxlt.mvp.entity;

/**
 * 编辑回复
 */

public class EventEdit {
}
