/*
 * Holds one vote option: a key and value given at construction, plus total, rate and selected
 * strings that Gson fills from JSON and a local clicked flag. Implementing Serializable lets
 * instances pass through Java serialization.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoteBean implements Serializable {

    /**
     * Not set by the constructor, so it starts false until setClicked is called.
     */
    private boolean isClicked;

    /**
     * Gson reads the JSON key "total" into this field and writes it back under that key.
     */
    @SerializedName("total")
    private String totalX;
    private String rate;
    private String selected;
    private String voteKey;
    private String voteValue;

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public String getTotalX() {
        return totalX;
    }

    public void setTotalX(String totalX) {
        this.totalX = totalX;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getVoteKey() {
        return voteKey;
    }

    public void setVoteKey(String voteKey) {
        this.voteKey = voteKey;
    }

    public String getVoteValue() {
        return voteValue;
    }

    public void setVoteValue(String voteValue) {
        this.voteValue = voteValue;
    }

    /**
     * Only key and value are set here; totalX, rate and selected stay null until assigned.
     */
    public VoteBean(String voteKey, String voteValue) {
        this.voteKey = voteKey;
        this.voteValue = voteValue;
    }
}
