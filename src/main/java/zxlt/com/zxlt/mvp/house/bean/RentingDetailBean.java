/*
 * Holds the parsed detail of one rental listing: a `BaseResponse` subclass whose single `data`
 * field wraps a `DataBean` made of separate sections. The header, base facts, description and map
 * sections implement `MultiTypeEntity`. Each of them returns one fixed number from both `getId`
 * and `getItemType`, so a multi-type adapter can tell the sections apart. The contact, facility
 * and image sections are plain holders and carry no type number. No method computes anything:
 * every accessor hands back or replaces the stored reference, so the bean carries only what was
 * set on it.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RentingDetailBean extends BaseResponse {

    /**
     * Null until `setData` runs; callers reading sections through `getData()` must handle a
     * response that never filled it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Sections of one listing side by side. Only `top`, `base`, `desc` and `map` carry item types
     * (0, 1, 2 and 4), so only those can go straight into a `MultiTypeEntity` list.
     */
    public static class DataBean {

        private BaseBean base;
        private ContactBean contact;
        private DescBean desc;
        /**
         * Facility entries exist only in the rental detail; the resold detail bean has no such
         * field.
         */
        private List<FacilityBean> facility;
        /**
         * Image groups, each a name with its own list of image strings.
         */
        private List<ImgBean> img;
        /**
         * The one numeric field; it stays 0 when never set. Nothing here ties it to the size of
         * `img`, so the two can disagree.
         */
        private int imgTotal;
        private MapBean map;
        private String share;
        private TopBean top;

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public DescBean getDesc() {
            return desc;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean.
         */
        public List<FacilityBean> getFacility() {
            return facility;
        }

        public void setFacility(List<FacilityBean> facility) {
            this.facility = facility;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public void setImg(List<ImgBean> img) {
            this.img = img;
        }

        public int getImgTotal() {
            return imgTotal;
        }

        public void setImgTotal(int imgTotal) {
            this.imgTotal = imgTotal;
        }

        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public TopBean getTop() {
            return top;
        }

        public void setTop(TopBean top) {
            this.top = top;
        }

        /**
         * Location and fitting facts about the rental, all kept as text as received; item type and
         * id are both 1.
         */
        public static class BaseBean implements MultiTypeEntity {

            private String court;
            private String address;
            private String bearing;
            private String decorate;
            private String floor;
            private String mode;
            private String region;

            public String getCourt() {
                return court;
            }

            public void setCourt(String court) {
                this.court = court;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBearing() {
                return bearing;
            }

            public void setBearing(String bearing) {
                this.bearing = bearing;
            }

            public String getDecorate() {
                return decorate;
            }

            public void setDecorate(String decorate) {
                this.decorate = decorate;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            /**
             * Constant for every instance, so two `BaseBean` objects placed in one adapter list
             * would report the same id and could not be told apart by it.
             */
            @Override
            public long getId() {
                return 1;
            }

            /**
             * Type number 1 marks this as the base-facts section; it must stay distinct from the
             * other sections' numbers (0, 2, 4) in this bean, or two sections would share one
             * type.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }

        /**
         * Free text for the listing description and its surroundings; item type and id are both 2.
         */
        public static class DescBean implements MultiTypeEntity {

            private String description;
            private String environment;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getEnvironment() {
                return environment;
            }

            public void setEnvironment(String environment) {
                this.environment = environment;
            }

            @Override
            public long getId() {
                return 2;
            }

            @Override
            public int getItemType() {
                return 2;
            }
        }

        /**
         * One facility as an image string and an info text. It does not implement
         * `MultiTypeEntity`, so it has to be wrapped or handled apart from the typed sections.
         */
        public static class FacilityBean {

            private String img;
            private String info;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }

        /**
         * A named group of images. `img` here is a list of strings, unlike the single string `img`
         * in `FacilityBean`.
         */
        public static class ImgBean {

            private List<String> img;
            private String name;

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Position of the listing. Longitude and latitude are strings, so map code must parse
         * them, e.g. `Double.parseDouble`, which throws on null or non-numeric text.
         */
        public static class MapBean implements MultiTypeEntity {

            private String longitude;
            private String latitude;
            private String address;

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * The rental map section reports 4, while the resold detail's map section reports 3.
             * Code shared by both screens cannot assume one number for the map row.
             */
            @Override
            public long getId() {
                return 4;
            }

            @Override
            public int getItemType() {
                return 4;
            }
        }

        /**
         * Header of the listing: title, size, layout, rent, poster and view count. Its item type
         * and id of 0 are the lowest of this bean's section numbers.
         */
        public static class TopBean implements MultiTypeEntity {

            private String title;
            private String area;
            private String layout;
            /**
             * Rent kept as text, so any comparison or sum needs parsing first. The resold header
             * uses `total_price` instead.
             */
            private String price;
            /**
             * Underscore name kept as it stands, matching the accessor pair
             * `getRefresh_time`/`setRefresh_time`.
             */
            private String refresh_time;
            /**
             * Labels for the listing, each wrapped in a `TagBean` holding one `info` string.
             */
            private List<TagBean> tag;
            private String uid;
            private String username;
            /**
             * View count held as a string, not a number.
             */
            private String views;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRefresh_time() {
                return refresh_time;
            }

            public void setRefresh_time(String refresh_time) {
                this.refresh_time = refresh_time;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public void setTag(List<TagBean> tag) {
                this.tag = tag;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }

            /**
             * Same constant for every header, like the other sections, so a list should hold at
             * most one header for ids to stay unique.
             */
            @Override
            public long getId() {
                return 0;
            }

            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * A single label text; the wrapper exists because each tag arrives as an object with
             * an `info` field.
             */
            public static class TagBean {

                private String info;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }
            }
        }

        /**
         * Name and mobile number of the contact, with no item type. Display code reads it
         * separately from the typed sections.
         */
        public static class ContactBean {

            private String mobile;
            private String name;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
