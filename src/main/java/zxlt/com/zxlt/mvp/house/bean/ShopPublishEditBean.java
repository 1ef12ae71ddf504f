/*
 * Models the editable values of a shop listing. DataBean holds the listing's title, prices,
 * dimensions, location, contact, descriptions and image lists, together with the same option lists
 * ShopOptionBean provides, plus division and road lists whose entries carry a selected marker.
 * Every scalar is a String, including numeric ones such as price, area and floor, so any
 * arithmetic or validation happens in callers after parsing. There is no logic: getters hand back
 * the stored references, so lists are shared with whoever set them.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ShopPublishEditBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String address;
        /**
         * appearance, indoor, plans and traffic are plain List<String>, unlike the option lists,
         * which use typed element beans. Each is null if the payload omits it.
         */
        private List<String> appearance;
        private String area;
        /**
         * bearing, decorate, facility, mode, period, region and tag use the same package-level
         * element types as ShopOptionBean.DataBean, so code built for the option lists accepts
         * these unchanged.
         */
        private List<BearingBean> bearing;
        private String consort;
        private List<DecorateBean> decorate;
        private String depth;
        private String description;
        /**
         * division and road are the only lists whose element types are nested in this class; both
         * element types carry info plus a selected String.
         */
        private List<DivisionBean> division;
        private String end;
        private String environment;
        private List<FacilityBean> facility;
        private String floor;
        private String height;
        private List<String> indoor;
        /**
         * isAnonymous sits beside mayAnonymous. Both are Strings compared as text, and neither is
         * derived from the other here.
         */
        private String isAnonymous;
        /**
         * latitude and longitude are Strings, so parse them, handling null and non-numeric text,
         * before building a coordinate.
         */
        private String latitude;
        private String longitude;
        private String mayAnonymous;
        private String mobile;
        private List<ModeBean> mode;
        private String name;
        private List<PeriodBean> period;
        private List<String> plans;
        /**
         * price and totalPrice are stored separately, and nothing here computes one from the other
         * or from area, so they can disagree.
         */
        private String price;
        private List<RegionBean> region;
        private List<RoadBean> road;
        private String subclass;
        private List<TagBean> tag;
        /**
         * template and subclass are plain Strings here; ShopClassifyBean entries and
         * ShopHomeBean.ClassBean carry fields with the same names.
         */
        private String template;
        private String title;
        /**
         * totalFloor sits beside floor, and both are Strings, so checking floor against totalFloor
         * needs both parsed first.
         */
        private String totalFloor;
        private String totalPrice;
        private List<String> traffic;
        private String watermark;
        private String width;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getAppearance() {
            return appearance;
        }

        public void setAppearance(List<String> appearance) {
            this.appearance = appearance;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<BearingBean> getBearing() {
            return bearing;
        }

        public void setBearing(List<BearingBean> bearing) {
            this.bearing = bearing;
        }

        public String getConsort() {
            return consort;
        }

        public void setConsort(String consort) {
            this.consort = consort;
        }

        public List<DecorateBean> getDecorate() {
            return decorate;
        }

        public void setDecorate(List<DecorateBean> decorate) {
            this.decorate = decorate;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<DivisionBean> getDivision() {
            return division;
        }

        public void setDivision(List<DivisionBean> division) {
            this.division = division;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getEnvironment() {
            return environment;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public List<FacilityBean> getFacility() {
            return facility;
        }

        public void setFacility(List<FacilityBean> facility) {
            this.facility = facility;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public List<String> getIndoor() {
            return indoor;
        }

        public void setIndoor(List<String> indoor) {
            this.indoor = indoor;
        }

        public String getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(String isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMayAnonymous() {
            return mayAnonymous;
        }

        public void setMayAnonymous(String mayAnonymous) {
            this.mayAnonymous = mayAnonymous;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<ModeBean> getMode() {
            return mode;
        }

        public void setMode(List<ModeBean> mode) {
            this.mode = mode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PeriodBean> getPeriod() {
            return period;
        }

        public void setPeriod(List<PeriodBean> period) {
            this.period = period;
        }

        public List<String> getPlans() {
            return plans;
        }

        public void setPlans(List<String> plans) {
            this.plans = plans;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        public List<RoadBean> getRoad() {
            return road;
        }

        public void setRoad(List<RoadBean> road) {
            this.road = road;
        }

        public String getSubclass() {
            return subclass;
        }

        public void setSubclass(String subclass) {
            this.subclass = subclass;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(String totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<String> getTraffic() {
            return traffic;
        }

        public void setTraffic(List<String> traffic) {
            this.traffic = traffic;
        }

        public String getWatermark() {
            return watermark;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        /**
         * selected is a String, not a boolean, so testing it means comparing its text, and a null
         * selected must be handled because the field defaults to null when absent.
         */
        public static class DivisionBean {

            private String info;
            private String selected;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        /**
         * Same shape as DivisionBean but a distinct type, so a helper written for one will not
         * accept the other without copying.
         */
        public static class RoadBean {

            private String info;
            private String selected;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }
    }
}
