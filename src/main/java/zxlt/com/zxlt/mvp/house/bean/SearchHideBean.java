/*
 * Describes one search filter entry: a field, a key and a list of ValueBeanX options, each an id
 * with display info. ShopHomeBean.DataBean holds a list of these under searchHide, next to the
 * same-shaped SearchShowBean list under searchShow.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

public class SearchHideBean {

    private String field;
    private String key;
    private List<ValueBeanX> value;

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

    public List<ValueBeanX> getValue() {
        return value;
    }

    public void setValue(List<ValueBeanX> value) {
        this.value = value;
    }

    /**
     * Has the same fields as SearchShowBean.ValueBean but is a separate type, so values cannot
     * move between the two lists without copying.
     */
    public static class ValueBeanX {

        private String info;
        private String id;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
