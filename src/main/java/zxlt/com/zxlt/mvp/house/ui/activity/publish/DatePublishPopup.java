/*
 * Bottom popup for picking a date string. Four check boxes show preset dates from a week to six
 * months out, and setCheckedState makes them act like a radio group. The confirm button passes the
 * checked box's date to the DateCheckListener. The custom button dismisses the popup and opens a
 * date-wheel picker, whose pick goes straight to the same listener. setDateCheckListener must be
 * called before either button is pressed, because both call the listener without a null check.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.uitls.DateUtils;

public class DatePublishPopup extends BasePopupWindow {

    /**
     * Kept so the picker can be built later, since it is created lazily on the first custom pick.
     */
    private Context mContext;
    /**
     * Built on the first custom pick in dateCheckDialog and reused after that, so its initial date
     * and range stay as they were at that first build.
     */
    private TimePickerView mTimePickerView;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private CheckBox cb4;
    private String mDate;
    private String mDate1;
    private String mDate2;
    private String mDate3;
    /**
     * The box setCheckedState treats as checked, and unchecks when another box is checked. It is
     * null after a custom pick, meaning no preset is current.
     */
    private CheckBox currentCheckedBox;
    /**
     * Date sent on confirm. It is set only when a box becomes checked, so unchecking a box leaves
     * the last value in place, and it is null until a box is first checked.
     */
    private String selectDate;
    private DateCheckListener mDateCheckListener;

    public interface DateCheckListener {
        void onDateCheck(String date);
    }

    public DatePublishPopup(Context context) {
        super(context);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        cb1 = findViewById(R.id.cb1_date_pop);
        cb2 = findViewById(R.id.cb2_date_pop);
        cb3 = findViewById(R.id.cb3_date_pop);
        cb4 = findViewById(R.id.cb4_date_pop);
        initListener();
        initDate();
        // cb4 counts as current from the start, so checking any other box first calls
        // setChecked(false) on cb4.
        currentCheckedBox = cb4;
    }

    /**
     * Each label pairs a period with the string from DateUtils, and the same string is stored in
     * its field, so confirm sends exactly the date that was shown.
     */
    private void initDate() {
        mDate = DateUtils.getYYYYMMDDAfterDate(0,7);
        cb1.setText("一周（" + mDate + "）");

        mDate1 = DateUtils.getYYYYMMDDAfterDate(1,0);
        cb2.setText("一个月（" + mDate1 + "）");

        mDate2 = DateUtils.getYYYYMMDDAfterDate(3,0);
        cb3.setText("三个月（" + mDate2 + "）");

        mDate3 = DateUtils.getYYYYMMDDAfterDate(6,0);
        cb4.setText("六个月（" + mDate3 + "）");
    }

    private void initListener() {
        // Only the change to checked acts; the unchecked callbacks fired by setCheckedState and
        // dateCheckDialog fall through and leave selectDate alone.
        cb1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                setCheckedState(cb1);
                selectDate = mDate;
            }
        });

        cb2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                setCheckedState(cb2);
                selectDate = mDate1;
            }
        });

        cb3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                setCheckedState(cb3);
                selectDate = mDate2;
            }
        });

        cb4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                setCheckedState(cb4);
                selectDate = mDate3;
            }
        });

        // Dismissing first hides the preset list before the picker is shown.
        findViewById(R.id.tv_custom_date_pop).setOnClickListener(v -> {
            dismiss();
            dateCheckDialog();
        });


        findViewById(R.id.tv_confirm_date_pop).setOnClickListener(v -> {
            mDateCheckListener.onDateCheck(selectDate);
            dismiss();
        });
    }


    /**
     * For example, with cb4 current and the user checking cb2, cb4.setChecked(false) fires cb4's
     * listener with false, which is ignored, and cb2 becomes current. Passing the current box
     * again just keeps it checked.
     */
    public void setCheckedState(CheckBox currentCheckBox) {
        if (currentCheckBox == currentCheckedBox) {
            currentCheckBox.setChecked(true);
        } else {
            if (currentCheckedBox != null) {
                currentCheckedBox.setChecked(false);
            }
            currentCheckedBox = currentCheckBox;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_publish_date);
    }


    /**
     * currentCheckedBox is nulled before the boxes are unchecked, so a later check does not try to
     * uncheck a stale box. selectDate is left unchanged.
     */
    private void dateCheckDialog() {
        currentCheckedBox = null;
        cb1.setChecked(false);
        cb2.setChecked(false);
        cb3.setChecked(false);
        cb4.setChecked(false);
        if (mTimePickerView != null) {
            mTimePickerView.show();
        } else {
            // Truncated to today's year, month and day; this sets the picker's initial position.
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            selectedDate.set(year, month, day);

            // The pickable range starts at the present moment.
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(date);

            Calendar endDate = Calendar.getInstance();
            endDate.set(year + 2, month + 1, day);

            // A picked date is formatted by DateUtils and reported at once, bypassing selectDate
            // and the confirm button.
            mTimePickerView = new TimePickerBuilder(mContext, (date1, v) -> {
                mDateCheckListener.onDateCheck(DateUtils.date2YearMonthDayString(date1));
            }).setDate(selectedDate).setRangDate(startDate, endDate).build();

            mTimePickerView.show();
        }
    }

    public void setDateCheckListener(DateCheckListener dateCheckListener) {
        this.mDateCheckListener = dateCheckListener;
    }

}
