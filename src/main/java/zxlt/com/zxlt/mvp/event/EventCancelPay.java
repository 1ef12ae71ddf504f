/*
 * Has no fields or methods, so only its type carries any meaning.
 */
package zxlt.com.zxlt.mvp.event;

public class EventCancelPay {
}
