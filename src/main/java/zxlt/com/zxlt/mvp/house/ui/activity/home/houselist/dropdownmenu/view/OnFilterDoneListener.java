/*
 * Callback that receives the filter values once a panel confirms.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.view;

import java.util.Map;

public interface OnFilterDoneListener {
    void onFilterDone(int position, Map<String, String> map);
}
