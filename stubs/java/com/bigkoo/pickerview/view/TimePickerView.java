// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
// a dialog with a date picker opened at the set date and kept within the set range; confirm
// reports the chosen day at 00:00.
package com.bigkoo.pickerview.view;

import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mBuilder;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(mBuilder.context);
        if (mBuilder.startDate != null) {
            datePicker.setMinDate(mBuilder.startDate.getTimeInMillis());
        }
        if (mBuilder.endDate != null) {
            datePicker.setMaxDate(mBuilder.endDate.getTimeInMillis());
        }
        Calendar date = mBuilder.date != null ? mBuilder.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        new PickerDialog(mBuilder.context, "", datePicker, v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            mBuilder.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }).show();
    }
}
