/*
 * Plain holder for login result data. Unlike the response beans it does not extend BaseResponse,
 * so it has none of the shared status fields and holds only the strings below.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

public class WXLoginDataBean {

    /**
     * follower and following are counts kept as text; parse them before any arithmetic, and expect
     * null when they are absent.
     */
    private String follower;
    private String following;
    private String gender;
    /**
     * login_type and type are separate fields with no link enforced here; setting one never
     * changes the other.
     */
    private String login_type;
    private String phone;
    /**
     * token_expire is text, so any expiry check must parse it first and decide what a null means.
     */
    private String token_expire;
    private String uid;
    private String username;
    private String type;

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken_expire() {
        return token_expire;
    }

    public void setToken_expire(String token_expire) {
        this.token_expire = token_expire;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
