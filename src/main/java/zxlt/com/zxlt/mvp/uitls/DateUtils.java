/*
 * Formats dates as yyyy-MM-dd or yyyy-MM-dd HH:mm, and computes today's date shifted by a number
 * of days or months. The two shared formatters are kept one per thread and created on first use,
 * because SimpleDateFormat holds mutable state and is not safe to share across threads.
 */
package zxlt.com.zxlt.mvp.uitls;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();

    private static final ThreadLocal<SimpleDateFormat> SDF_HOUR_MINUTE_THREAD_LOCAL = new ThreadLocal<>();

    /**
     * Creates this thread's formatter once and then reuses it. The locale is the default at the
     * moment of creation, so a later locale change does not reach a thread that already holds a
     * formatter.
     */
    private static SimpleDateFormat getYearMonthDayFormat() {
        SimpleDateFormat simpleDateFormat = SDF_THREAD_LOCAL.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SDF_THREAD_LOCAL.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    private static SimpleDateFormat getYearMonthDayHourMinuteFormat() {
        SimpleDateFormat simpleDateFormat = SDF_HOUR_MINUTE_THREAD_LOCAL.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            SDF_HOUR_MINUTE_THREAD_LOCAL.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    private static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String date2YearMonthDayString(Date date) {
        return date2String(date, getYearMonthDayFormat());
    }

    public static String date2YearMonthDayHourMinuteString(Date date) {
        return date2String(date, getYearMonthDayHourMinuteFormat());
    }

    /**
     * Returns today shifted by i days, so -1 is yesterday and 1 is tomorrow. Setting DATE past the
     * end of the month rolls over leniently, so Jan 31 plus 1 gives Feb 1. This method builds its
     * own formatter on each call instead of using the thread-local one.
     */
    public static String getOldDate(int i) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + i);
        Date date2 = null;
        try {
            // Formatting and then parsing drops the time of day, but only the formatted text is
            // returned.
            date2 = formatter.parse(formatter.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(date2);
    }

    /**
     * @param months 要推算的月份
     * @param value 要推算的天数
     */
    public static String getYYYYMMDDAfterDate(int months, int value) {
        // Months are added first, then days, both through lenient rollover. For example, months=1
        // and value=0 on Jan 31 asks for Feb 31, which becomes Mar 3, or Mar 2 in a leap year. The
        // time of day is kept from now but is not part of the output.
        Calendar calendar = Calendar.getInstance();
        //现在的日期
        Date date = new Date();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        int year = calendar1.get(Calendar.YEAR);
        int month = calendar1.get(Calendar.MONTH) + months;
        int day = calendar1.get(Calendar.DAY_OF_MONTH) + value;
        calendar.set(year, month, day);
        return  date2YearMonthDayString(calendar.getTime());
    }
}
