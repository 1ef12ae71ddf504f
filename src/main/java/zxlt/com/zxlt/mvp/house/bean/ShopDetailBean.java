/*
 * Models a shop detail response: DataBean gathers its sections. Five of them (TopBean, BaseBean,
 * ProfileBean, DescBean and MapBean) implement MultiTypeEntity, so they can sit side by side in
 * one list for the multi-type adapter. Each of these returns a fixed constant for both getId and
 * getItemType, which ties each section type to one view type and one id. The other nested types
 * (facility, image group, contact and tag) are plain holders reached through DataBean's getters.
 * No method does more than store and return a field.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ShopDetailBean extends BaseResponse {

    /**
     * Stays null until set, and every section getter is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each section field holds at most one object, which fits the constant ids the section
         * types return. Two instances of the same section type in one adapter list would report
         * equal ids.
         */
        private BaseBean base;
        private ContactBean contact;
        private DescBean desc;
        private List<FacilityBean> facility;
        private List<ImgBean> img;
        /**
         * imgTotal is stored on its own, not computed from the img list, so it can differ from the
         * number of images in the ImgBean groups. Being primitive, it reads 0 when absent.
         */
        private int imgTotal;
        private MapBean map;
        private ProfileBean profile;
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

        public ProfileBean getProfile() {
            return profile;
        }

        public void setProfile(ProfileBean profile) {
            this.profile = profile;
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
         * Section with item type 1. mode_info and near_road keep snake case so they match the
         * payload keys by name.
         */
        public static class BaseBean implements MultiTypeEntity {

            private String court;
            private String address;
            private String decorate;
            private String mode_info;
            private String near_road;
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

            public String getDecorate() {
                return decorate;
            }

            public void setDecorate(String decorate) {
                this.decorate = decorate;
            }

            public String getMode_info() {
                return mode_info;
            }

            public void setMode_info(String mode_info) {
                this.mode_info = mode_info;
            }

            public String getNear_road() {
                return near_road;
            }

            public void setNear_road(String near_road) {
                this.near_road = near_road;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            /**
             * Returns the same constant as getItemType. No field feeds the id, so every BaseBean
             * reports id 1, and the id identifies the section type rather than the data.
             */
            @Override
            public long getId() {
                return 1;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }

        /**
         * Text section with description and environment, item type 3.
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

            /**
             * Constant id 3, paired with item type 3. The scheme is the same across sections:
             * TopBean 0, BaseBean 1, ProfileBean 2, DescBean 3, MapBean 5.
             */
            @Override
            public long getId() {
                return 3;
            }

            @Override
            public int getItemType() {
                return 3;
            }
        }

        /**
         * Not a MultiTypeEntity, so it has no item type and cannot go straight into a list that
         * needs one. Within these beans it is reached only through DataBean.getFacility.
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
         * Groups several image strings under one name; DataBean's img field is a list of these
         * groups.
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
         * Location section with item type 5. longitude and latitude are Strings, so a map consumer
         * must parse them and handle null or malformed text first.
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

            @Override
            public long getId() {
                return 5;
            }

            @Override
            public int getItemType() {
                return 5;
            }
        }

        /**
         * Section with item type 2. height, width, depth and floor are Strings, not numbers, so
         * comparing or summing them needs parsing first.
         */
        public static class ProfileBean implements MultiTypeEntity {

            private String division;
            private String consort;
            private String height;
            private String width;
            private String depth;
            private String bearing;
            private String floor;

            public String getDivision() {
                return division;
            }

            public void setDivision(String division) {
                this.division = division;
            }

            public String getConsort() {
                return consort;
            }

            public void setConsort(String consort) {
                this.consort = consort;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getDepth() {
                return depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public String getBearing() {
                return bearing;
            }

            public void setBearing(String bearing) {
                this.bearing = bearing;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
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
         * Section with item type 0, carrying title, price, area, poster and view fields plus a tag
         * list.
         */
        public static class TopBean implements MultiTypeEntity {

            private String title;
            private String area;
            private String price;
            /**
             * refresh_time keeps snake case to match its payload key by name.
             */
            private String refresh_time;
            private String subclass;
            /**
             * A list of TagBean wrappers, each holding one info string, unlike
             * ShopHomeBean.ListBean, where tag is a plain List<String>.
             */
            private List<TagBean> tag;
            private String uid;
            private String username;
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
             * Constant 0 for both methods. As with the other sections, the id ignores uid and
             * every other field, so two TopBeans in one list would share id 0.
             */
            @Override
            public long getId() {
                return 0;
            }

            @Override
            public int getItemType() {
                return 0;
            }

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
         * Not a MultiTypeEntity. name and mobile reach a caller only through DataBean.getContact.
         */
        public static class ContactBean {

            private String name;
            private String mobile;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
