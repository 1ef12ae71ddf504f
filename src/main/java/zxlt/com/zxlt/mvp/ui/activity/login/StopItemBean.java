/*
 * Empty Serializable type; its instances carry no data at all.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import java.io.Serializable;

public class StopItemBean implements Serializable {
}
