/*
 * Declares an empty Serializable type with no fields or methods.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class HomeClassinfoBean implements Serializable {
}
