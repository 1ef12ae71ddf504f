/*
 * Adapts award log entries to a RecyclerView using the item layout passed to the base class.
 * fillData writes each row's explanation with its bean count and its lottery time, both behind
 * fixed labels.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;

public class SignBoardRecordAdapter extends BGARecyclerViewAdapter<SignBoardBean.DataBean.ReportLogBean> {

	public SignBoardRecordAdapter(RecyclerView recyclerView) {
		super(recyclerView, R.layout.item_jd_award_record);
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, SignBoardBean.DataBean.ReportLogBean model) {
		helper.setText(R.id.tv_explain_jd_award_record_item, "每日签到中抽奖获得" + model.getBean_num() + "金豆");
		helper.setText(R.id.tv_date_jd_award_record_item, "时间  " + model.getLottery_time());
	}
}
