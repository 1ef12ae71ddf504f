/*
 * Holds a list of map tabs, each pairing a name with a selected flag. The list stays null until
 * set, and nothing here keeps only one tab selected. The flag's accessors are named isIsSelected
 * and setIsSelected rather than the usual isSelected form.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

public class MapTabBean {


    private List<MyMapTabToolBean> myMapTabTool;

    public List<MyMapTabToolBean> getMyMapTabTool() {
        return myMapTabTool;
    }

    public void setMyMapTabTool(List<MyMapTabToolBean> myMapTabTool) {
        this.myMapTabTool = myMapTabTool;
    }

    public static class MyMapTabToolBean {

        private String tabName;
        /**
         * Defaults to false for each new tab until setIsSelected is called.
         */
        private boolean isSelected;

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
