/*
 * Holds a username and uid. Equality and hash depend on uid alone, so two instances with the same
 * uid but different usernames count as one in a Set or a contains check.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.bean;

import java.io.Serializable;
import java.util.Objects;

public class AtBean implements Serializable {

    private String username;
    private String uid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AtBean)) return false;
        // Two null uids compare equal here.
        return Objects.equals(uid, ((AtBean) o).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }
}
