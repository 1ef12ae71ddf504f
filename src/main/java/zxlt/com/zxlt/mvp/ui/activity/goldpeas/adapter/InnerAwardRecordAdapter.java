/*
 * Binds daily sign-in lottery log entries to the award record row: a fixed sentence carrying the
 * bean count, and the lottery time as the date. Both text views are written on every bind, so a
 * recycled row never shows stale text.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;

/**
 * Describe: 内部抽奖记录
 */

public class InnerAwardRecordAdapter extends BGAAdapterViewAdapter<SignBoardBean.DataBean.ReportLogBean> {

    public InnerAwardRecordAdapter(Context context) {
        super(context, R.layout.item_award_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignBoardBean.DataBean.ReportLogBean model) {
        helper.setText(R.id.tv_explain_award_record_item,"每日签到中抽奖获得"+model.getBean_num()+"金豆");

        helper.setText(R.id.tv_data_award_record_item,model.getLottery_time());

    }
}
