/*
 * Carries nothing; instances are distinguishable only by class.
 */
package zxlt.com.zxlt.mvp.event;

public class EventReselectCity {
}
