package zxlt.com.zxlt.mvp.entity;

/**
 * 临时实体类
 */

public class Temporary {
}
