/*
 * Carries one string, set only by the constructor and read through getMessage.
 */
package zxlt.com.zxlt.mvp.event;

public class EventShowMessage {

    private String msg;

    public EventShowMessage(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return msg;
    }

}
