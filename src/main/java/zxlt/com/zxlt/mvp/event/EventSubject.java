/*
 * Holds one subject string fixed at construction, with no setter to change it.
 */
package zxlt.com.zxlt.mvp.event;

public class EventSubject {

    private String subject;

    public EventSubject (String subject){
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
