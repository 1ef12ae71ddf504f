/*
 * Response wrapper extending BaseResponse whose data holds one listing's saved values together
 * with the option lists used to edit them. It repeats every field of RentOptionBean.DataBean with
 * the same types: bearing, decorate, facility, mode, period, region, tag, mayAnonymous and
 * watermark. It adds the entered values: address, coordinates, counts, price, texts and several
 * image lists. The current choice for each option is carried inside the option beans' own selected
 * strings. Every scalar value is a string, so numeric use needs parsing and null handling.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RentPublishEditBean extends BaseResponse {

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
         * One of several parallel image lists (appearance, hallImg, kitchenImg, roomImg,
         * toiletImg, periphery, plans). Each is a List of strings and may be null independently of
         * the others.
         */
        private List<String> appearance;
        private String area;
        private List<BearingBean> bearing;
        private List<DecorateBean> decorate;
        private String description;
        private String end;
        /**
         * description and environment mirror the fields of NewHouseDetailBean.DataBean.DescBean,
         * but here they are plain strings rather than a MultiTypeEntity section.
         */
        private String environment;
        private List<FacilityBean> facility;
        /**
         * floor and totalFloor are separate Strings with no check between them, and comparing them
         * as text ranks "10" below "9".
         */
        private String floor;
        private String hall;
        private List<String> hallImg;
        /**
         * isAnonymous holds this listing's own value, while mayAnonymous mirrors the field of the
         * same name in RentOptionBean. The two are independent fields with no coupling in this
         * class.
         */
        private String isAnonymous;
        private List<String> kitchenImg;
        /**
         * Latitude and longitude are text. Double.parseDouble throws NullPointerException on null
         * and NumberFormatException on an empty string, so check both before converting.
         */
        private String latitude;
        private String longitude;
        private String mayAnonymous;
        /**
         * Held as a String, so leading zeros and symbols are kept as entered.
         */
        private String mobile;
        /**
         * Uses the same ModeBean type as RentOptionBean; the current choice is the element whose
         * own selected string marks it.
         */
        private List<ModeBean> mode;
        private String name;
        private List<PeriodBean> period;
        private List<String> periphery;
        private List<String> plans;
        /**
         * Price is text, so parse it before comparing, since string order ranks "1000" below
         * "900".
         */
        private String price;
        private List<RegionBean> region;
        /**
         * Room, hall and toilet counts are Strings, so a value like "2" must be parsed before
         * arithmetic. Integer.parseInt throws NumberFormatException on an empty or non-numeric
         * string.
         */
        private String room;
        private List<String> roomImg;
        /**
         * The simple name resolves to the package-level TagBean shared with RentOptionBean, not to
         * NewHouseDetailBean's nested TopBean.TagBean.
         */
        private List<TagBean> tag;
        private String title;
        private String toilet;
        private List<String> toiletImg;
        private String totalFloor;
        /**
         * Uses the same type as RentOptionBean's watermark, and nothing here interprets it.
         */
        private String watermark;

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

        public List<DecorateBean> getDecorate() {
            return decorate;
        }

        public void setDecorate(List<DecorateBean> decorate) {
            this.decorate = decorate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public List<String> getHallImg() {
            return hallImg;
        }

        public void setHallImg(List<String> hallImg) {
            this.hallImg = hallImg;
        }

        public String getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(String isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public List<String> getKitchenImg() {
            return kitchenImg;
        }

        public void setKitchenImg(List<String> kitchenImg) {
            this.kitchenImg = kitchenImg;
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

        public List<String> getPeriphery() {
            return periphery;
        }

        public void setPeriphery(List<String> periphery) {
            this.periphery = periphery;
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

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public List<String> getRoomImg() {
            return roomImg;
        }

        public void setRoomImg(List<String> roomImg) {
            this.roomImg = roomImg;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public List<String> getToiletImg() {
            return toiletImg;
        }

        public void setToiletImg(List<String> toiletImg) {
            this.toiletImg = toiletImg;
        }

        public String getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(String totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getWatermark() {
            return watermark;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
