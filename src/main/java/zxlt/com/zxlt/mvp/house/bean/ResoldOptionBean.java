/*
 * Holds the choice lists a resold-house form needs: bearing, building, decoration, region and tag
 * entries. It also carries two plain strings, `mayAnonymous` and `watermark`. It extends
 * `BaseResponse` with one `data` field, and every accessor returns or replaces the stored
 * reference unchanged.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class ResoldOptionBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The list element types are the same package-level classes the publish/edit bean uses, so
     * options from here and values there share types.
     */
    public static class DataBean {

        private List<BearingBean> bearing;
        private List<BuildingBean> building;
        private List<DecorateBean> decorate;
        /**
         * Held as a string, not a boolean, so any yes/no reading depends on comparing its text.
         */
        private String mayAnonymous;
        private List<RegionBean> region;
        private List<TagBean> tag;
        private String watermark;

        public List<BearingBean> getBearing() {
            return bearing;
        }

        public void setBearing(List<BearingBean> bearing) {
            this.bearing = bearing;
        }

        public List<BuildingBean> getBuilding() {
            return building;
        }

        public void setBuilding(List<BuildingBean> building) {
            this.building = building;
        }

        public List<DecorateBean> getDecorate() {
            return decorate;
        }

        public void setDecorate(List<DecorateBean> decorate) {
            this.decorate = decorate;
        }

        public String getMayAnonymous() {
            return mayAnonymous;
        }

        public void setMayAnonymous(String mayAnonymous) {
            this.mayAnonymous = mayAnonymous;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public String getWatermark() {
            return watermark;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
