/*
 * Holds four strings: last_child_pid, last_pid, lastpost and lastposter, with no nesting or logic.
 * It implements Serializable directly instead of extending BaseResponse.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;

public class LastReplyBean implements Serializable {

    /**
     * Nothing ties last_child_pid to last_pid, and either may be null independently of the other.
     */
    private String last_child_pid;
    private String last_pid;
    private String lastpost;
    private String lastposter;

    public String getLast_child_pid() {
        return last_child_pid;
    }

    public void setLast_child_pid(String last_child_pid) {
        this.last_child_pid = last_child_pid;
    }

    public String getLast_pid() {
        return last_pid;
    }

    public void setLast_pid(String last_pid) {
        this.last_pid = last_pid;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getLastposter() {
        return lastposter;
    }

    public void setLastposter(String lastposter) {
        this.lastposter = lastposter;
    }
}
