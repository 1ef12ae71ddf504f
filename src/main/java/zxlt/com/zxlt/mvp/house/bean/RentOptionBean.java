/*
 * Response wrapper extending BaseResponse whose data groups seven option lists (bearing, decorate,
 * facility, mode, period, region and tag) plus the mayAnonymous and watermark strings. ModeBean,
 * PeriodBean and RegionBean each carry their own selected string and return info as picker text.
 * RentPublishEditBean.DataBean holds the same seven lists and the same two strings with the same
 * types, so the two shapes change together.
 */
package zxlt.com.zxlt.mvp.house.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

public class RentOptionBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BearingBean> bearing;
        private List<DecorateBean> decorate;
        private List<FacilityBean> facility;
        /**
         * A String, not a boolean, so it is compared as text, and null means it was never set.
         */
        private String mayAnonymous;
        /**
         * Each ModeBean carries its own selected string, so the chosen option is found by scanning
         * this list; there is no separate index field.
         */
        private List<ModeBean> mode;
        private List<PeriodBean> period;
        private List<RegionBean> region;
        private List<TagBean> tag;
        /**
         * Stored as a String, and nothing here interprets it.
         */
        private String watermark;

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

        public List<FacilityBean> getFacility() {
            return facility;
        }

        public void setFacility(List<FacilityBean> facility) {
            this.facility = facility;
        }

        public String getMayAnonymous() {
            return mayAnonymous;
        }

        public void setMayAnonymous(String mayAnonymous) {
            this.mayAnonymous = mayAnonymous;
        }

        public List<ModeBean> getMode() {
            return mode;
        }

        public void setMode(List<ModeBean> mode) {
            this.mode = mode;
        }

        public List<PeriodBean> getPeriod() {
            return period;
        }

        public void setPeriod(List<PeriodBean> period) {
            this.period = period;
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
