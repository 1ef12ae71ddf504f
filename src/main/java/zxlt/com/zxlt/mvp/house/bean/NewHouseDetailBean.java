/*
 * Response wrapper extending BaseResponse whose data groups the sections of one detail record.
 * Five sections implement MultiTypeEntity with hard-coded ids and item types 0 through 4: TopBean,
 * DescBean, LayoutBean, SaPanBean and MapBean. This lets them sit in one list for the multi-type
 * adapter, each distinguished by type. contact, img, imgTotal and share are not MultiTypeEntity
 * types and are read directly. Each section's id equals its type and is fixed, so a list holds at
 * most one of each section with a distinct id.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class NewHouseDetailBean extends BaseResponse {

    /**
     * Null until set, and every section getter below is reached through it.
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
         * A list of name and mobile pairs. ContactBean does not implement MultiTypeEntity itself.
         */
        private List<ContactBean> contact;
        private DescBean desc;
        /**
         * Each ImgBean groups several image strings under one name, so images form two levels:
         * group, then image.
         */
        private List<ImgBean> img;
        /**
         * Sent separately from img, and nothing here checks it against img.size() or the total of
         * each ImgBean's img list, so the counts can disagree.
         */
        private int imgTotal;
        private LayoutBean layout;
        /**
         * Like the other section fields, this is null if absent; its type 4 is fixed in MapBean.
         */
        private MapBean map;
        private SaPanBean saPan;
        private String share;
        private TopBean top;

        public List<ContactBean> getContact() {
            return contact;
        }

        public void setContact(List<ContactBean> contact) {
            this.contact = contact;
        }

        public DescBean getDesc() {
            return desc;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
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

        public LayoutBean getLayout() {
            return layout;
        }

        public void setLayout(LayoutBean layout) {
            this.layout = layout;
        }

        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        public SaPanBean getSaPan() {
            return saPan;
        }

        public void setSaPan(SaPanBean saPan) {
            this.saPan = saPan;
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

        /**
         * Text section with type and id 1; description and environment may each be null
         * independently.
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
             * The id is constant, so every DescBean reports the same id, and two of them in one
             * list cannot be told apart by id.
             */
            @Override
            public long getId() {
                return 1;
            }

            /**
             * Item type 1. Types 0 to 4 are each used once across TopBean, DescBean, LayoutBean,
             * SaPanBean and MapBean, so a new section needs a new number.
             */
            @Override
            public int getItemType() {
                return 1;
            }
        }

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
         * Section of type and id 2 that wraps a list of layout records. The wrapper is the only
         * object carrying the type, so one type-2 value covers the whole list of records.
         */
        public static class LayoutBean implements MultiTypeEntity {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            @Override
            public long getId() {
                return 2;
            }

            @Override
            public int getItemType() {
                return 2;
            }

            /**
             * Has the same eight string fields as HouseTypeListBean.DataBean.LayoutBean, including
             * mark and a single img string, and is not a MultiTypeEntity.
             */
            public static class ListBean {

                private String area;
                private String avg_price;
                private String img;
                private String introduction;
                private String layout;
                private String mark;
                private String name;
                private String sales;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getAvg_price() {
                    return avg_price;
                }

                public void setAvg_price(String avg_price) {
                    this.avg_price = avg_price;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public String getLayout() {
                    return layout;
                }

                public void setLayout(String layout) {
                    this.layout = layout;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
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

        /**
         * Section of type and id 4. Coordinates are strings, declared longitude first, so keep the
         * order straight when reading them. Double.parseDouble throws NumberFormatException on an
         * empty string and NullPointerException on null, so check both before converting.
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
                return 4;
            }

            @Override
            public int getItemType() {
                return 4;
            }
        }

        /**
         * Section of type and id 3 holding one img string and a list of InfoBean entries, each
         * with a name, an integer sales count and two floats.
         */
        public static class SaPanBean implements MultiTypeEntity {

            private String img;
            private List<InfoBean> info;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            @Override
            public long getId() {
                return 3;
            }

            @Override
            public int getItemType() {
                return 3;
            }

            /**
             * horizontal and vertical are floats and sales is an int, so missing values read as
             * 0.0 and 0. Nothing here bounds them to any range relative to img.
             */
            public static class InfoBean {

                private float horizontal;
                private String name;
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
        }

        /**
         * Section of type and id 0, the lowest of the five. price and opening_time are strings
         * that are not parsed here, and tag holds nested TagBean items with one info string each.
         */
        public static class TopBean implements MultiTypeEntity {

            private String title;
            private String address;
            private String opening_time;
            private String price;
            /**
             * A list of TagBean wrappers rather than plain strings, so each tag's text is read
             * through getInfo.
             */
            private List<TagBean> tag;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOpening_time() {
                return opening_time;
            }

            public void setOpening_time(String opening_time) {
                this.opening_time = opening_time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public void setTag(List<TagBean> tag) {
                this.tag = tag;
            }

            /**
             * Fixed at 0, so id 0 and type 0 both mean this section. A LoadingEntity built with id
             * 0 would share that id, although its type stays -1.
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
             * Nested in TopBean, so this is a different class from the package-level TagBean used
             * by RentOptionBean and RentPublishEditBean. Outside this class, refer to it as
             * TopBean.TagBean.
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
    }
}
