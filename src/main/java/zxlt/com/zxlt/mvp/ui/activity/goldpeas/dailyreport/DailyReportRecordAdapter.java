/*
 * Binds one reward record row: a sentence saying the user shared an article and won gold beans, in
 * which the article subject is blue and opens that article when tapped, followed by the record's
 * date.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SpanUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;

public class DailyReportRecordAdapter extends BGARecyclerViewAdapter<DailyReportRewardBean.DataBean> {

    public DailyReportRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_jd_award_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DailyReportRewardBean.DataBean model) {
        // SpanUtils applies setForegroundColor and setClickSpan to the segment appended just
        // before them, so only the subject is colored and tappable; create() builds the text and
        // puts it on the TextView.
        SpanUtils.with(helper.getTextView(R.id.tv_explain_jd_award_record_item))
                .append("成功分享文章")
                .append(model.getSubject())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.alivc_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super is not called, so the span gets only this blue color and none of
                        // the default link styling such as underline.
                        ds.setColor(ContextCompat.getColor(mContext, R.color.alivc_blue));
                    }

                    @Override
                    public void onClick(View widget) {
                        // Opens the detail screen for this row's tid, captured from the model when
                        // the row was bound, with empty strings for the other arguments.
                        ContentDetailNewActivity.start(mContext, model.getTid(), "","","", "");
                    }
                })
                .append("抽奖获得" + model.getBean_num() + "金豆").create();
        helper.setText(R.id.tv_date_jd_award_record_item,  "时间  " + model.getDateline());
    }
}
