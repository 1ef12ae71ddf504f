/*
 * Built once with five user fields and no setters; only uid and token have getters, so a
 * subscriber can read back just those two.
 */
package zxlt.com.zxlt.mvp.event;

/**
 * Posted after a login with the signed-in user's data.
 */
public class UserInfoBeanEvent {

    private String uid;
    private String username;
    private String phone;
    /**
     * Stored as passed; the constructor accepts null for any field.
     */
    private String token;
    private String gender;

    public UserInfoBeanEvent(String uid, String username, String phone, String token, String gender) {
        this.uid = uid;
        this.username = username;
        this.phone = phone;
        this.token = token;
        this.gender = gender;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
