/*
 * Fills each row of a list of rating-reward records. The explanation is built as one styled string
 * in which only the subject is a blue, clickable span, and the date goes into a second text view.
 * Rows use the item_award_record layout, which several other record adapters here also inflate.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SpanUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;

/**
 * Describe: 金豆评分奖励记录
 */

public class DailyReportAdapter extends BGAAdapterViewAdapter<DailyReportRewardBean.DataBean> {

    public DailyReportAdapter( Context context) {
        super(context, R.layout.item_award_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DailyReportRewardBean.DataBean model) {
        // setClickSpan applies to the most recent append, so only the subject text is tappable. A
        // tap opens the content detail screen for model.getTid(), with the other four arguments
        // empty.
        SpanUtils.with(helper.getTextView(R.id.tv_explain_award_record_item)).append("发布主题")
                .append(model.getSubject()).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转详情主题
                ContentDetailNewActivity.start(mContext,model.getTid(),"","","","");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState without calling super replaces the default link
                // styling, so the subject is drawn blue but not underlined.
                ds.setColor(ContextCompat.getColor(mContext,R.color.alivc_blue));
            }
        }).append("评分奖励获得"+model.getBean_num()+"金豆").create();

        helper.setText(R.id.tv_data_award_record_item,model.getDateline());
    }
}
