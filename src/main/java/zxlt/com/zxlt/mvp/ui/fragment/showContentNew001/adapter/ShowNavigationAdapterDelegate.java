/*
 * Drives one navigation item in a list: a main radio group picks an order (hot, newest, reply) or
 * opens a filter panel (yesterday, day before, more), and inside the panel a time radio group, two
 * date pickers and a sort radio group build a date range and an order. Every choice that produces
 * a query ends in setUpdateDate, which wraps order, start and end into a ShowContentEvent and
 * passes it to the activity or the fragment given to the constructor. The chosen range strings,
 * picked dates, order and panel visibility live in adapter fields, not in the holder, so all
 * listeners read and write the same values. onBindViewHolder rebuilds the button lists and
 * reattaches all listeners on every bind.
 */
package zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.subject.SubjectActivity;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.ShowContentFragment001;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.NavigationBean;
import zxlt.com.zxlt.mvp.ui.fragment.showcontent.ShowContentEvent;
import zxlt.com.zxlt.mvp.uitls.DateUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class ShowNavigationAdapterDelegate
    extends ClickableAdapterDelegate<NavigationBean, ShowNavigationAdapterDelegate.ShowNavigationViewHolder> {

    /**
     * Passed as the first argument of every ShowContentEvent this delegate sends.
     */
    private static final int INDEX = 2;
    private Context mContext;
    private Drawable mLeftDrawable;
    /**
     * True while the filter panel is visible. The yesterday, before-yesterday and more cases set
     * it, and hideNavigationLayout resets the panel only when it is true.
     */
    private boolean isNavigationShow;
    private SubjectActivity subjectActivity;
    /**
     * Rebuilt on each bind from the current holder; used to move the check icon and to clear the
     * icons in clearStatus and getDate.
     */
    private List<RadioButton> mTimeRadioButtons;
    private List<RadioButton> mSortRadioButtons;
    /**
     * Appended to a day string so that a range covers the whole of its first and last day.
     */
    private static final String START_TIME_000000 = " 00:00:00";
    /**
     * An empty string means no start bound; clearStatus resets it, and the sort listener sends it
     * as it stands.
     */
    private String startDateString = "";
    private static final String END_TIME_235959 = " 23:59:59";
    private String endDateString = "";
    /**
     * Null until a time choice or a sort choice; setDefaultOrder replaces null or empty with
     * "hot".
     */
    private String orderString;
    /**
     * Both dates must be non-null before getDate sends a custom range; clearSelectDateButtonStatus
     * clears both.
     */
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Largest allowed span in whole days between the picked start and end dates.
     */
    private static final int DAY_30 = 30;
    /**
     * Null when the activity constructor is used; setUpdateDate uses that to choose where events
     * go.
     */
    private ShowContentFragment001 showContentFragment;
    public ShowNavigationAdapterDelegate(Context context, SubjectActivity subjectActivity) {
        mContext = context;
        this.subjectActivity = subjectActivity;
        // Set to null explicitly so that setUpdateDate sends events to the activity.
        showContentFragment = null;
    }

    /**
     * With this constructor subjectActivity stays null, and events go to the fragment.
     */
    public ShowNavigationAdapterDelegate(Context context, ShowContentFragment001 showContentFragment001) {
        mContext = context;
        this.showContentFragment = showContentFragment001;
    }

    @Override
    public ShowNavigationViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the list attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.show_navigation_item_new, parent, false);
        return new ShowNavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShowNavigationViewHolder holder, int position, NavigationBean item) {
        // When newHot is empty, the reply button is hidden (INVISIBLE keeps its space) and hot
        // becomes the default, but only if no other main button is already checked, so a rebind
        // keeps the user's choice. On a first bind the listeners are not attached yet, so this
        // setChecked sends no event.
        if (StringUtils.isEmpty(item.getNewHot())) {
            if (!holder.mRbReplyShowNavigaionItem.isChecked() &&
                !holder.mRbNewestShowNavigationItem.isChecked() &&
                !holder.mRbYesterdayShowNavigationItem.isChecked() &&
                !holder.mRbBeforeYesterdayShowNavigationItem.isChecked() &&
                !holder.mRbMoreShowNavigationItem.isChecked()) {
                holder.mRbReplyShowNavigaionItem.setVisibility(View.INVISIBLE);
                holder.mRbHotShowNavigationItem.setChecked(true);
            }

        } else {
            // When newHot is non-empty, reply is shown and checked by default unless another main
            // button apart from reply is already checked.
            if (!holder.mRbHotShowNavigationItem.isChecked() &&
                !holder.mRbNewestShowNavigationItem.isChecked() &&
                !holder.mRbYesterdayShowNavigationItem.isChecked() &&
                !holder.mRbBeforeYesterdayShowNavigationItem.isChecked() &&
                !holder.mRbMoreShowNavigationItem.isChecked()) {
                holder.mRbReplyShowNavigaionItem.setVisibility(View.VISIBLE);
                holder.mRbReplyShowNavigaionItem.setChecked(true);
            }

        }

        // These lists point at the buttons of the holder bound most recently; the listeners use
        // them, whichever holder fired.
        mTimeRadioButtons = new ArrayList<>();
        mTimeRadioButtons.add(holder.mRbTimeYesterdayShowNavigationItem);
        mTimeRadioButtons.add(holder.mRbTimeBeforeYesterdayShowNavigationItem);
        mTimeRadioButtons.add(holder.mRbTimeThreeDaysAgoShowNavigationItem);

        mSortRadioButtons = new ArrayList<>();
        mSortRadioButtons.add(holder.mRbSortHotShowNavigationItem);
        mSortRadioButtons.add(holder.mRbSortPublishTimeShowNavigationItem);

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // here or the check icon has zero size.
        mLeftDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);//设置选中图标的大小
        mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(),
            mLeftDrawable.getMinimumHeight());

        // Attaching the listeners again on every bind replaces the ones from the previous bind on
        // this holder.
        initRadioGroupListener(holder);
        initButtonListener(holder);
    }

    /**
     * Fills in "hot" only when no order is set yet, so a publish-time choice made earlier is kept.
     */
    private void setDefaultOrder() {
        if (StringUtils.isEmpty(orderString)) {
            orderString = "hot";
        }
    }

    /**
     *
     * @param orderBy  hot/dateline/reply
     * @param fromBy   开始时间
     * @param endBy    结束时间
     */
    private void setUpdateDate(String orderBy, String fromBy, String endBy) {
        // For hot, newest and reply, fromBy and endBy are empty strings, so the event carries an
        // order but no range.
        ShowContentEvent showContentEvent = new ShowContentEvent(INDEX, orderBy, fromBy, endBy);
        // subjectActivity is only reached when the activity constructor was used; with the
        // fragment constructor it is null.
        if(showContentFragment==null){
            subjectActivity.setUpdateData(showContentEvent);
        }else {
            showContentFragment.setUpdateData(showContentEvent);
        }

    }

    /**
     * Hides the panel and resets its filters, but only when the panel is currently shown.
     */
    private void hideNavigationLayout(ShowNavigationViewHolder holder) {
        // The guard makes repeated hot, newest or reply choices skip the reset when the panel is
        // already hidden.
        if (isNavigationShow) {
            holder.mLayoutSelectShowNavigationItem.setVisibility(View.GONE);
            clearStatus(holder);
            isNavigationShow = false;
        }
    }

    /**
     * Matches buttons by id: the matching button is checked and given the icon, and every other
     * button in the list loses its icon. If rb is not in the list, every icon in the list is
     * cleared and nothing is checked.
     */
    private void showRadioButtonDrawable(List<RadioButton> rbs, RadioButton rb) {
        for (RadioButton rbutton : rbs) {
            if (rb.getId() == rbutton.getId()) {
                rb.setChecked(true);
                rb.setCompoundDrawables(mLeftDrawable, null, null, null); // 设置图片
            } else {
                rbutton.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Resets the panel to no range and hot order. Checking the placeholder unchecks the three real
     * time buttons, and the time listener's default branch ignores it, so no event is sent.
     * Checking sort hot fires the sort listener only if publish time was checked before, and that
     * sends "hot" with the range that was just emptied.
     */
    private void clearStatus(ShowNavigationViewHolder holder) {
        clearSelectDateButtonStatus(holder);
        startDateString = "";
        endDateString = "";
        holder.mRbTimePlaceholderShowNavigationItem.setChecked(true);
        for (RadioButton rb : mTimeRadioButtons) {
            rb.setCompoundDrawables(null, null, null, null);
        }
        holder.mRbSortHotShowNavigationItem.setChecked(true);
        holder.mRbSortHotShowNavigationItem.setCompoundDrawables(mLeftDrawable, null, null, null);
        holder.mRbSortPublishTimeShowNavigationItem.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Puts both date buttons back to their unpicked look and drops the picked dates, so getDate
     * sends nothing until both dates are picked again.
     */
    private void clearSelectDateButtonStatus(ShowNavigationViewHolder holder) {
        holder.mBtDateFromShowNavigationItem
            .setTextColor(ContextCompat.getColor(mContext, R.color.text_color_757676));
        holder.mBtDateFromShowNavigationItem
            .setBackground(
                ContextCompat.getDrawable(mContext, R.drawable.border_bg_bababa));
        holder.mBtDateFromShowNavigationItem.setText("选择日期");
        holder.mBtDateToShowNavigationItem.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_757676));
        holder.mBtDateToShowNavigationItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_bababa));
        holder.mBtDateToShowNavigationItem.setText("选择日期");
        mStartDate = null;
        mEndDate = null;
    }

    /**
     * 热门 回复 最新 昨日 前日 更多的切换
     *
     * @param holder holder
     */
    private void initRadioGroupListener(ShowNavigationViewHolder holder) {
        // The main group has three kinds of case. Hot, newest and reply hide the panel and send an
        // order with no range. Yesterday and before-yesterday open the panel and check the
        // matching time button, whose listener sends the range. More only opens the panel.
        holder.mRgShowNavigationItem.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_hot_show_navigation_item:
                    hideNavigationLayout(holder);
                    setUpdateDate("hot", "", "");
                    break;
                case R.id.rb_newest_show_navigation_item:
                    hideNavigationLayout(holder);

                    setUpdateDate("dateline", "", "");
                    break;
                case R.id.rb_yesterday_show_navigation_item:
                    // Checking the time button fires the time listener, which sends yesterday's
                    // range and checks this main button again. That button is already checked, so
                    // the loop stops.
                    isNavigationShow = true;
                    holder.mLayoutSelectShowNavigationItem.setVisibility(View.VISIBLE);
                    holder.mRbTimeYesterdayShowNavigationItem.setChecked(true);
                    break;
                case R.id.rb_before_yesterday_show_navigation_item:
                    isNavigationShow = true;
                    holder.mLayoutSelectShowNavigationItem.setVisibility(View.VISIBLE);
                    holder.mRbTimeBeforeYesterdayShowNavigationItem.setChecked(true);
                    break;
                case R.id.rb_more_show_navigation_item:
                    isNavigationShow = true;
                    holder.mLayoutSelectShowNavigationItem.setVisibility(View.VISIBLE);
                    // If a quick time choice is active, more clears it so the user starts from an
                    // empty custom range. If three-days-ago is checked, the panel is left as it
                    // is.
                    if (holder.mRbTimeYesterdayShowNavigationItem.isChecked() ||
                        holder.mRbTimeBeforeYesterdayShowNavigationItem.isChecked()
                    ) {
                        clearStatus(holder);
                    }
                    break;
                case R.id.rb_reply_show_navigation_item:
                    hideNavigationLayout(holder);
                    setUpdateDate("reply", "", "");
                    break;
                default:
                    break;
            }
        });

        // The panel listeners are attached in the same pass as the main group listener.
        conditionSelector(holder);
    }

    /**
     * 条件选择
     *
     * @param holder holder
     */
    private void conditionSelector(ShowNavigationViewHolder holder) {

        // Each time case resets the date buttons, moves the icon, builds a range from
        // DateUtils.getOldDate with the day suffixes, sends it with the current order, and checks
        // the matching main button.
        holder.mRgTimeShowNavigationItem.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_time_yesterday_show_navigation_item:
                    setDefaultOrder();
                    clearSelectDateButtonStatus(holder);
                    showRadioButtonDrawable(mTimeRadioButtons, holder.mRbTimeYesterdayShowNavigationItem);
                    startDateString = DateUtils.getOldDate(-1) + START_TIME_000000;
                    endDateString = DateUtils.getOldDate(-1) + END_TIME_235959;
                    setUpdateDate(orderString, startDateString, endDateString);
                    // Checking the main yesterday button fires the main listener, which shows the
                    // panel and checks this time button again. That is a no-op, so no second event
                    // is sent.
                    holder.mRbYesterdayShowNavigationItem.setChecked(true);
                    break;
                case R.id.rb_time_before_yesterday_show_navigation_item:
                    setDefaultOrder();
                    clearSelectDateButtonStatus(holder);
                    showRadioButtonDrawable(mTimeRadioButtons, holder.mRbTimeBeforeYesterdayShowNavigationItem);
                    startDateString = DateUtils.getOldDate(-2) + START_TIME_000000;
                    endDateString = DateUtils.getOldDate(-2) + END_TIME_235959;
                    setUpdateDate(orderString, startDateString, endDateString);
                    holder.mRbBeforeYesterdayShowNavigationItem.setChecked(true);
                    break;
                case R.id.rb_time_three_days_ago_show_navigation_item:
                    setDefaultOrder();
                    clearSelectDateButtonStatus(holder);
                    showRadioButtonDrawable(mTimeRadioButtons, holder.mRbTimeThreeDaysAgoShowNavigationItem);
                    // The range runs from the start of the day returned for -8 to the end of the
                    // day returned for -3.
                    startDateString = DateUtils.getOldDate(-8) + START_TIME_000000;
                    endDateString = DateUtils.getOldDate(-3) + END_TIME_235959;
                    setUpdateDate(orderString, startDateString, endDateString);
                    // Three days ago maps to the more button. The more case finds neither quick
                    // time button checked, so it does not clear this range.
                    holder.mRbMoreShowNavigationItem.setChecked(true);
                    break;
                default:
                    break;
            }
        });

        // A sort change keeps the current range strings, so it queries the same range again; with
        // empty strings the event carries no range.
        holder.mRgSortShowNavigationItem.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sort_hot_show_navigation_item:
                    showRadioButtonDrawable(mSortRadioButtons, holder.mRbSortHotShowNavigationItem);
                    orderString = "hot";
                    setUpdateDate("hot", startDateString, endDateString);
                    break;
                case R.id.rb_sort_publish_time_show_navigation_item:
                    showRadioButtonDrawable(mSortRadioButtons, holder.mRbSortPublishTimeShowNavigationItem);
                    orderString = "dateline";
                    setUpdateDate("dateline", startDateString, endDateString);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 选择时间
     *
     * @param holder holder
     */
    private void initButtonListener(ShowNavigationViewHolder holder) {
        // Both the picker's initial date and its upper limit are taken when the item is bound, not
        // when the button is clicked. Calendar month 0 is January, so the lower limit is 1 January
        // 2013.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());//设置系统当前时间

        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);//设置起始年月
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());


        Button mBtDateFromShowNavigationItem = holder.mBtDateFromShowNavigationItem;
        mBtDateFromShowNavigationItem.setOnClickListener(view -> {
            TimePickerView pvTime = new TimePickerBuilder(mContext, (date, view1) -> {
                //选中事件回调
                mBtDateFromShowNavigationItem.setText(DateUtils.date2YearMonthDayString(date));
                mBtDateFromShowNavigationItem
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9148));
                mBtDateFromShowNavigationItem
                    .setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff9148));
                // The start of the range is the picked day plus midnight; getDate then decides
                // whether to send it.
                startDateString = DateUtils.date2YearMonthDayString(date) + START_TIME_000000;
                mStartDate = date;
                // Sends nothing unless an end date has also been picked.
                getDate(holder);

            })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .build();
            pvTime.show();
        });
        Button mBtDateToShowNavigationItem = holder.mBtDateToShowNavigationItem;
        mBtDateToShowNavigationItem.setOnClickListener(view -> {
            TimePickerView pvTime = new TimePickerBuilder(mContext, (date, view12) -> {
                //选中事件回调
                mBtDateToShowNavigationItem.setText(DateUtils.date2YearMonthDayString(date));
                mBtDateToShowNavigationItem
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9148));
                mBtDateToShowNavigationItem
                    .setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_bg_ff9148));
                // The end of the range is the picked day plus the end-of-day suffix.
                endDateString = DateUtils.date2YearMonthDayString(date) + END_TIME_235959;
                mEndDate = date;
                getDate(holder);

            })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .build();
            pvTime.show();
        });
    }

    /**
     * Sends a custom range only when both dates are set. getTimeSpan(end, start, one day) is the
     * whole number of days from start to end. For example, 1 March to 31 March gives 30 and is
     * sent, 1 March to 1 April gives 31 and is rejected, and an end date before the start gives a
     * negative value and is rejected.
     */
    private void getDate(ShowNavigationViewHolder holder) {
        if (mStartDate != null && mEndDate != null) {
            if (TimeUtils.getTimeSpan(mEndDate, mStartDate, 24 * 60 * 60 * 1000) < 0) {
                ToastUtilNew
                    .showTextToast(mContext, "起始时间应早于结束时间");
                // On a rejected range the picked dates are kept, so picking either date again runs
                // the check once more.
                return;
            } else if (TimeUtils.getTimeSpan(mEndDate, mStartDate, 24 * 60 * 60 * 1000) > DAY_30) {
                ToastUtilNew.showTextToast(mContext, "最多可选30天");
                return;
            }
            setDefaultOrder();
            setUpdateDate(orderString, startDateString, endDateString);
            // Checking the placeholder clears any quick time choice without sending an event, and
            // the loop below removes the icons.
            holder.mRbTimePlaceholderShowNavigationItem.setChecked(true);
            for (RadioButton rb : mTimeRadioButtons) {
                rb.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * The fields are package-private so that the binding class can assign them directly.
     */
    static class ShowNavigationViewHolder extends BaseViewHolder {

        @BindView(R.id.rb_before_yesterday_show_navigation_item)
        RadioButton mRbBeforeYesterdayShowNavigationItem;
        @BindView(R.id.rb_hot_show_navigation_item)
        RadioButton mRbHotShowNavigationItem;
        @BindView(R.id.rb_more_show_navigation_item)
        RadioButton mRbMoreShowNavigationItem;
        @BindView(R.id.rb_newest_show_navigation_item)
        RadioButton mRbNewestShowNavigationItem;
        @BindView(R.id.rb_reply_show_navigation_item)
        RadioButton mRbReplyShowNavigaionItem;
        @BindView(R.id.rb_yesterday_show_navigation_item)
        RadioButton mRbYesterdayShowNavigationItem;
        @BindView(R.id.rg_show_navigation_item)
        RadioGroup mRgShowNavigationItem;
        @BindView(R.id.rb_time_yesterday_show_navigation_item)
        RadioButton mRbTimeYesterdayShowNavigationItem;
        @BindView(R.id.rb_time_before_yesterday_show_navigation_item)
        RadioButton mRbTimeBeforeYesterdayShowNavigationItem;
        @BindView(R.id.rb_time_three_days_ago_show_navigation_item)
        RadioButton mRbTimeThreeDaysAgoShowNavigationItem;
        @BindView(R.id.rb_time_placeholder_show_navigation_item)
        RadioButton mRbTimePlaceholderShowNavigationItem;
        @BindView(R.id.rg_time_show_navigation_item)
        RadioGroup mRgTimeShowNavigationItem;
        @BindView(R.id.bt_date_from_show_navigation_item)
        Button mBtDateFromShowNavigationItem;
        @BindView(R.id.bt_date_to_show_navigation_item)
        Button mBtDateToShowNavigationItem;
        @BindView(R.id.rb_sort_hot_show_navigation_item)
        RadioButton mRbSortHotShowNavigationItem;
        @BindView(R.id.rb_sort_publish_time_show_navigation_item)
        RadioButton mRbSortPublishTimeShowNavigationItem;
        @BindView(R.id.rg_sort_show_navigation_item)
        RadioGroup mRgSortShowNavigationItem;
        @BindView(R.id.layout_select_show_navigation_item)
        LinearLayout mLayoutSelectShowNavigationItem;

        ShowNavigationViewHolder(View itemView) {
            super(itemView);
            // Looks up the binding class for this holder and fills every @BindView field from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }


}
