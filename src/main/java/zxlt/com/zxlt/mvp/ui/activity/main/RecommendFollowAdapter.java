/*
 * Fills each row of the recommend-follow list from a RecommendFollowBean.DataBean: it loads the
 * avatar URL into the header SuperTextView, sets the user name text, and picks the second drawable
 * by the model's isSelect flag.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.RecommendFollowBean;

public class RecommendFollowAdapter extends BGAAdapterViewAdapter<RecommendFollowBean.DataBean> {

    public RecommendFollowAdapter(Context context) {
        super(context, R.layout.item_person_recommend_follow);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendFollowBean.DataBean model) {
        SuperTextView stvRecommend = helper.getConvertView().findViewById(R.id.stv_header_item_person_recommend);
        stvRecommend.setUrlImage(model.getAvatar());
        helper.setText(R.id.tv_name_item_person_recommend,model.getUsername());

        // Both branches set drawable2, so a reused row never keeps the previous item's selection
        // mark.
        if (model.isSelect()){
            stvRecommend.setDrawable2(R.mipmap.ic_recommend_selected);
        }else {
            stvRecommend.setDrawable2(R.mipmap.ic_recommend_unselected);
        }
    }
}
