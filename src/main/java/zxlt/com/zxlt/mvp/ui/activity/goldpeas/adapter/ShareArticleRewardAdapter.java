/*
 * Fills the award record row for article-share lottery records with one sentence carrying the bean
 * count. Only the explanation view is written; the date view of item_award_record is not touched
 * here.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.SpanUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;

/**
 * Describe: 分享文章抽奖记录
 */

public class ShareArticleRewardAdapter extends BGAAdapterViewAdapter<ShareArticleBean.DataBean> {

    public ShareArticleRewardAdapter(Context context) {
        super(context, R.layout.item_award_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShareArticleBean.DataBean model) {

        // Both segments are plain appends, so the result reads as one string, e.g. bean_num 3
        // gives "成功分享文章抽奖获得3金豆".
        SpanUtils.with(helper.getTextView(R.id.tv_explain_award_record_item))
                .append("成功分享文章")
                .append("抽奖获得"+model.getBean_num()+"金豆").create();
    }
}
