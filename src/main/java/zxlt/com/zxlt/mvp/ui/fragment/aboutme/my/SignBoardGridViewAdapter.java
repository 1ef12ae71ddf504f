/*
 * Fills a grid of sign board cells, one per report entry, choosing each cell's image from the
 * entry's show code.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.my;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.MyBean;

public class SignBoardGridViewAdapter extends BGAAdapterViewAdapter<MyBean.DataBean.GoldenBeanBean.ReportBean> {

    public SignBoardGridViewAdapter(Context context) {
        // Every cell uses the item_sign_board_gridview_my_fragment layout, which must contain the
        // image view looked up below.
        super(context, R.layout.item_sign_board_gridview_my_fragment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyBean.DataBean.GoldenBeanBean.ReportBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_sign_board_item_my_fragment);
        String show = model.getShow();
        // Codes "1" and "3" share the signed image; any other string leaves the image view
        // unchanged, and a null show throws NullPointerException because a switch on a String
        // dereferences it.
        switch (show) {
            case "0":
                imageView.setImageResource(R.drawable.ic_no_chou_my_fragment);
                break;
            case "1":
                imageView.setImageResource(R.drawable.ic_signed_chou_my_fragment);
                break;
            case "2":
                imageView.setImageResource(R.drawable.ic_normal_chou_fragment);
                break;
            case "3":
                imageView.setImageResource(R.drawable.ic_signed_chou_my_fragment);
                break;
            default:
                break;
        }
    }
}
