/*
 * Matches SearchHideBean field for field: a field, a key and a list of id/info options. It fills
 * the searchShow list of ShopHomeBean.DataBean, and the two stay separate types with no shared
 * parent.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

public class SearchShowBean {

    private String field;
    private String key;
    private List<ValueBean> value;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * id is declared before info here, the reverse of ValueBeanX; declaration order does not
         * affect name-based binding.
         */
        private String id;
        private String info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
