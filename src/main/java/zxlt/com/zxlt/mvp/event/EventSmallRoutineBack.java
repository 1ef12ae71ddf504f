/*
 * Empty class; its type is all that distinguishes it.
 */
package zxlt.com.zxlt.mvp.event;

public class EventSmallRoutineBack {
}
