/*
 * Draws the sign-in board, one cell per day: a bean total above an icon chosen by the day's
 * status, plus a double-reward marker when the day's num is "2". The total text view is shared:
 * status "2" overwrites it with an orange tap-to-draw label, so the status switch must stay after
 * the total block.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;

/**
 * Describe: 签到看版
 */

public class SignBoardAdapter extends BGAAdapterViewAdapter<SignBoardBean.DataBean.InfoBean.ReportBean> {


    public SignBoardAdapter(Context context) {
        super(context, R.layout.item_sign_board);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignBoardBean.DataBean.InfoBean.ReportBean model) {
        // A total of "0" uses INVISIBLE rather than GONE, so the cell keeps its space. Any other
        // value, e.g. "5", shows "  +5".
        if("0".equals(model.getTotal())){
            helper.setVisibility(R.id.tv_jd_num_item_sign_board,View.INVISIBLE);
        }else {
            helper.setVisibility(R.id.tv_jd_num_item_sign_board,View.VISIBLE);
            helper.setText(R.id.tv_jd_num_item_sign_board,"  +"+model.getTotal());
        }

        ImageView imageView = helper.getImageView(R.id.iv_status_item_sign_board);
        // A String switch throws on a null status, and values outside "0" to "3" set no image.
        switch (model.getShow()){
            case "0": //未签到
                imageView.setImageResource(R.drawable.ic_no_chou_my_fragment);
                break;
            case "1": //已签到
                imageView.setImageResource(R.drawable.ic_signed_chou_my_fragment);
                break;
            case "2": //可抽奖
                imageView.setImageResource(R.drawable.ic_normal_chou_fragment);
                // The view is forced visible even when the total was "0", and its text replaces
                // the total for this cell. setTextSize(float) takes sp units, so this is 10sp.
                helper.setVisibility(R.id.tv_jd_num_item_sign_board,View.VISIBLE);
                TextView textView = helper.getTextView(R.id.tv_jd_num_item_sign_board);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_fe9c00));
                textView.setTextSize(10);
                textView.setText("点击抽奖");

                break;
            // Status "3" reuses the signed-in icon.
            case "3":
                imageView.setImageResource(R.drawable.ic_signed_chou_my_fragment);
                break;
            default:
                break;
        }


        if("2".equals(model.getNum())){//一天双倍
            helper.setVisibility(R.id.iv_twice_item_sign_board,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.iv_twice_item_sign_board,View.GONE);
        }
    }
}
