/*
 * Holds three strings: name, permit and time. time is plain text whose format nothing here checks,
 * and every field stays null until set.
 */
package zxlt.com.zxlt.mvp.house.bean;

public class PermitBean {

    private String name;
    private String permit;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPermit() {
        return permit;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
