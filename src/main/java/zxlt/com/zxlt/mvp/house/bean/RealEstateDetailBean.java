/*
 * Models a property-detail response in which BaseResponse supplies the shared fields and data
 * holds one DataBean with four sections and a project text. The base, sales, court and periphery
 * sections each implement MultiTypeEntity and return fixed ids and item types 0, 1, 2 and 3, so
 * one multi-type list can hold them and tell them apart by type. The project string is not a
 * MultiTypeEntity. RealEstateProjectBriefBean is a separate string holder that reports 4, the next
 * value after these four. Values arrive as Strings or nested beans without parsing, so numbers,
 * dates and phone numbers stay text.
 */
package zxlt.com.zxlt.mvp.house.bean;

import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RealEstateDetailBean  extends BaseResponse {

    /**
     * Null until setData is called, and each section field inside is also null until set, so
     * callers check both levels before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the four sections and the project text. It does not implement MultiTypeEntity itself,
     * so only its sections, not the DataBean, can report an item type.
     */
    public static class DataBean {

        private BaseBean base;
        private SalesBean sales;
        private CourtBean court;
        private PeripheryBean periphery;
        /**
         * Plain text, unlike the other four members, which are nested beans.
         */
        private String project;

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public SalesBean getSales() {
            return sales;
        }

        public void setSales(SalesBean sales) {
            this.sales = sales;
        }

        public CourtBean getCourt() {
            return court;
        }

        public void setCourt(CourtBean court) {
            this.court = court;
        }

        public PeripheryBean getPeriphery() {
            return periphery;
        }

        public void setPeriphery(PeripheryBean periphery) {
            this.periphery = periphery;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        /**
         * Section with id and item type 0: price, region, address, decorate, mobile and sales
         * company as strings, plus a list of layouts.
         */
        public static class BaseBean implements MultiTypeEntity {

            private String decorate;
            private String mobile;
            private String price;
            private String region;
            private String address;
            private String sales_company;
            /**
             * Null until setLayout is called; each entry pairs an area string with a room string.
             */
            private List<LayoutBean> layout;

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSales_company() {
                return sales_company;
            }

            public void setSales_company(String sales_company) {
                this.sales_company = sales_company;
            }

            public List<LayoutBean> getLayout() {
                return layout;
            }

            public void setLayout(List<LayoutBean> layout) {
                this.layout = layout;
            }

            /**
             * Returns the constant 0 for every instance, so two BaseBean objects in one list would
             * share an id.
             */
            @Override
            public long getId() {
                return 0;
            }

            /**
             * The four sections here use 0 to 3; any new type added to the same list needs a value
             * none of them returns, or the two would be treated as the same kind.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * Layout entries carry no id or item type and are not MultiTypeEntity list entries
             * themselves.
             */
            public static class LayoutBean {

                private String area;
                private String room;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getRoom() {
                    return room;
                }

                public void setRoom(String room) {
                    this.room = room;
                }
            }
        }

        /**
         * Section with id and item type 1. All of its values are Strings except permit, which has
         * a looser type.
         */
        public static class SalesBean implements MultiTypeEntity {

            private String sales;
            private String building;
            private String wy;
            private String opening_time;
            private String permit_type;
            private String offer;
            private String delivery_time;
            private String developer;
            private String property_years;
            private String permit_num;
            /**
             * Typed Object, so its runtime shape depends on how the response was parsed. Callers
             * must check the type before casting, or a cast to the wrong type throws
             * ClassCastException.
             */
            private Object permit;

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public String getWy() {
                return wy;
            }

            public void setWy(String wy) {
                this.wy = wy;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getOffer() {
                return offer;
            }

            public void setOffer(String offer) {
                this.offer = offer;
            }

            public String getOpening_time() {
                return opening_time;
            }

            public void setOpening_time(String opening_time) {
                this.opening_time = opening_time;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            public String getProperty_years() {
                return property_years;
            }

            public void setProperty_years(String property_years) {
                this.property_years = property_years;
            }

            public String getDeveloper() {
                return developer;
            }

            public void setDeveloper(String developer) {
                this.developer = developer;
            }

            public String getPermit_type() {
                return permit_type;
            }

            public void setPermit_type(String permit_type) {
                this.permit_type = permit_type;
            }

            public String getPermit_num() {
                return permit_num;
            }

            public void setPermit_num(String permit_num) {
                this.permit_num = permit_num;
            }

            public Object getPermit() {
                return permit;
            }

            public void setPermit(Object permit) {
                this.permit = permit;
            }

            /**
             * Constant 1 for every instance, matching getItemType below.
             */
            @Override
            public long getId() {
                return 1;
            }

            /**
             * Fixed at 1, which sits between BaseBean's 0 and CourtBean's 2.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Holds name, time and permit strings. No code here creates one from the Object-typed
             * permit field, so any conversion is left to callers.
             */
            public static class PermitBean {

                private String name;
                private String time;
                private String permit;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getPermit() {
                    return permit;
                }

                public void setPermit(String permit) {
                    this.permit = permit;
                }
            }
        }

        /**
         * Section with id and item type 2. Every field, areas and rates included, is a String, so
         * comparisons or arithmetic need parsing first; for example, a value of "35%" passed
         * straight to Double.parseDouble throws NumberFormatException.
         */
        public static class CourtBean implements MultiTypeEntity {

            private String floor_area;
            private String greening_rate;
            private String building_area;
            private String volume_rate;
            private String building_num;
            private String property_company;
            private String parking_space;
            private String fee;
            private String total_houses;
            private String heating;

            public String getFloor_area() {
                return floor_area;
            }

            public void setFloor_area(String floor_area) {
                this.floor_area = floor_area;
            }

            public String getBuilding_area() {
                return building_area;
            }

            public void setBuilding_area(String building_area) {
                this.building_area = building_area;
            }

            public String getVolume_rate() {
                return volume_rate;
            }

            public void setVolume_rate(String volume_rate) {
                this.volume_rate = volume_rate;
            }

            public String getGreening_rate() {
                return greening_rate;
            }

            public void setGreening_rate(String greening_rate) {
                this.greening_rate = greening_rate;
            }

            public String getParking_space() {
                return parking_space;
            }

            public void setParking_space(String parking_space) {
                this.parking_space = parking_space;
            }

            public String getBuilding_num() {
                return building_num;
            }

            public void setBuilding_num(String building_num) {
                this.building_num = building_num;
            }

            public String getTotal_houses() {
                return total_houses;
            }

            public void setTotal_houses(String total_houses) {
                this.total_houses = total_houses;
            }

            public String getHeating() {
                return heating;
            }

            public void setHeating(String heating) {
                this.heating = heating;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getProperty_company() {
                return property_company;
            }

            public void setProperty_company(String property_company) {
                this.property_company = property_company;
            }

            /**
             * Constant 2 for every CourtBean instance.
             */
            @Override
            public long getId() {
                return 2;
            }

            /**
             * Fixed at 2, so a multi-type adapter can pick this section's layout by type alone.
             */
            @Override
            public int getItemType() {
                return 2;
            }
        }

        /**
         * Section with id and item type 3, holding hospital, traffic, market, bank and school as
         * one string each.
         */
        public static class PeripheryBean implements MultiTypeEntity {

            private String hospital;
            private String traffic;
            private String market;
            private String bank;
            private String school;

            public String getTraffic() {
                return traffic;
            }

            public void setTraffic(String traffic) {
                this.traffic = traffic;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getHospital() {
                return hospital;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public String getMarket() {
                return market;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            /**
             * Constant 3 for every instance, matching getItemType.
             */
            @Override
            public long getId() {
                return 3;
            }

            /**
             * Fixed at 3, the highest type among the four sections in this file.
             */
            @Override
            public int getItemType() {
                return 3;
            }
        }
    }
}
