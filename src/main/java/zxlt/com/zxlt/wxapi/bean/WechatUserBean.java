/*
 * Holds a user's headimgurl, nickname and sex, all as strings, sex included. It is Serializable,
 * so it can be carried in an Intent extra or a Bundle.
 */
package zxlt.com.zxlt.wxapi.bean;

import java.io.Serializable;

public class WechatUserBean implements Serializable {

    private String headimgurl;
    private String nickname;
    private String sex;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
