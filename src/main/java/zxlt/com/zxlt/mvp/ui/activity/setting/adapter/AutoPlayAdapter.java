/*
 * List adapter that binds each AutoPlayBean to a row of the given layout, showing its text and
 * showing the check icon only for the checked entry.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.utils.CommonAdapter;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.utils.ViewHolder;

public class AutoPlayAdapter extends CommonAdapter<AutoPlayBean> {
    public AutoPlayAdapter(Context mContext, List<AutoPlayBean> list, int layoutId) {
        super(mContext, list, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, AutoPlayBean item) {
        TextView content = (TextView) helper.getView(R.id.tv_auto_play_item_content);
        content.setText(item.getContent());
        ImageView check = (ImageView) helper.getView(R.id.iv_auto_play_item_check);
        // Visibility is set in both branches, so the icon depends only on the current item; GONE
        // also removes the icon's space.
        if (item.isCheck()) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
    }
}
