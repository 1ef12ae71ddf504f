/*
 * Holds a nested response tree as plain getters and setters with no logic: a DataBean with a
 * sandbox string, a list of SaPanBean items and a list of UnitBean records, and each unit holds
 * its own list of PlanBean entries. Data only flows in through the setters and out through the
 * getters. Nothing validates or copies the lists, so every caller shares the same list objects.
 * Unlike ShelfNumBean and the other response beans in this package, it does not extend
 * BaseResponse, so it carries only the data field.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.io.Serializable;
import java.util.List;

public class SandTableDetailBean {

    /**
     * Null until setData is called or a parser fills it, so readers must check it before calling
     * getSandbox or either list getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String sandbox;
        /**
         * The setters store the list reference as given, so a list changed after setSaPan also
         * changes what getSaPan returns.
         */
        private List<SaPanBean> saPan;
        private List<UnitBean> unit;

        public String getSandbox() {
            return sandbox;
        }

        public void setSandbox(String sandbox) {
            this.sandbox = sandbox;
        }

        public List<SaPanBean> getSaPan() {
            return saPan;
        }

        public void setSaPan(List<SaPanBean> saPan) {
            this.saPan = saPan;
        }

        public List<UnitBean> getUnit() {
            return unit;
        }

        public void setUnit(List<UnitBean> unit) {
            this.unit = unit;
        }

        public static class SaPanBean {

            /**
             * Primitive floats default to 0f, so an item whose payload lacks horizontal or
             * vertical reads as 0 rather than null, and a real zero looks the same as a missing
             * value.
             */
            private float horizontal;
            private String name;
            /**
             * An int here, whereas PlanBean keeps sales as a String, so code comparing the two
             * must convert one side first.
             */
            private int sales;
            private float vertical;

            public float getHorizontal() {
                return horizontal;
            }

            public void setHorizontal(float horizontal) {
                this.horizontal = horizontal;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public float getVertical() {
                return vertical;
            }

            public void setVertical(float vertical) {
                this.vertical = vertical;
            }
        }

        /**
         * Because UnitBean is Serializable, everything it holds must be serializable too: its
         * Strings are, and PlanBean implements Serializable for the plan list. The list instance
         * itself must also be a serializable implementation, or writing the unit throws
         * NotSerializableException.
         */
        public static class UnitBean implements Serializable {

            private String name;
            private String building;
            private String floor;
            private String lift;
            private List<PlanBean> plan;
            /**
             * Keep the snake-case name: name-based binding ties this field to the payload key, and
             * renaming it without a mapping annotation would leave it null.
             */
            private String total_houses;
            private String unit;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getLift() {
                return lift;
            }

            public void setLift(String lift) {
                this.lift = lift;
            }

            public List<PlanBean> getPlan() {
                return plan;
            }

            public void setPlan(List<PlanBean> plan) {
                this.plan = plan;
            }

            public String getTotal_houses() {
                return total_houses;
            }

            public void setTotal_houses(String total_houses) {
                this.total_houses = total_houses;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * No serialVersionUID is declared here or in UnitBean, so the JVM computes one from
             * the class shape. Adding or removing a field makes earlier serialized units fail to
             * read back.
             */
            public static class PlanBean implements Serializable {

                /**
                 * area and sales are Strings, so any arithmetic must first parse them and handle
                 * null or non-numeric text.
                 */
                private String area;
                private String layout;
                private String name;
                private String sales;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getLayout() {
                    return layout;
                }

                public void setLayout(String layout) {
                    this.layout = layout;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSales() {
                    return sales;
                }

                public void setSales(String sales) {
                    this.sales = sales;
                }
            }
        }
    }
}
