/*
 * Fills each row of the reward record list from one ShareArticleBean.DataBean, using the
 * item_jd_award_record layout. fillData writes an explanation built from fixed text plus the bean
 * count, and a date line prefixed with "时间  ".
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SpanUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;

public class ShareArticleRecordAdapter extends BGARecyclerViewAdapter<ShareArticleBean.DataBean> {


    public ShareArticleRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_jd_award_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShareArticleBean.DataBean model) {

        TextView tvExplain = helper.getTextView(R.id.tv_explain_jd_award_record_item);
        // Neither appended piece carries styling, so a row reads as one plain run of text such as
        // 成功分享文章抽奖获得10金豆 for a count of 10.
        SpanUtils.with(tvExplain)
                .append("成功分享文章")
                .append("抽奖获得" + model.getBean_num() + "金豆")
                .create();
        helper.setText(R.id.tv_date_jd_award_record_item, "时间  " + model.getDateline());
    }
}
