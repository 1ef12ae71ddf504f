/*
 * Adds a single data object to whatever BaseResponse supplies. That object holds three strings
 * (beanNum, num and is_chance), all kept as text.
 */
package zxlt.com.zxlt.mvp.entity;

/**
 * 抽奖次数的实体类
 */
public class LotteryChanceBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable and has no constructor, so every field starts as null.
     */
    public static class DataBean {

        private String beanNum;
        private String num;
        private String is_chance;

        public String getBeanNum() {
            return beanNum;
        }

        public void setBeanNum(String beanNum) {
            this.beanNum = beanNum;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getIs_chance() {
            return is_chance;
        }

        public void setIs_chance(String is_chance) {
            this.is_chance = is_chance;
        }
    }
}
