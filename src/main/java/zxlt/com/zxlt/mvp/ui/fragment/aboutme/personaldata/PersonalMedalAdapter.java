/*
 * Fills each cell of the medal grid with one medal's name, date and picture.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.personaldata;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class PersonalMedalAdapter extends BGAAdapterViewAdapter<UserDetailBean.DataBean.MedalBean> {


    /**
     * Package-private, so only classes in this package, such as PersonalDataFragment, can create
     * it.
     */
    PersonalMedalAdapter(Context context) {
        super(context, R.layout.item_medal_personal_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserDetailBean.DataBean.MedalBean model) {
        helper.setText(R.id.tv_medal_name, model.getName());
        helper.setText(R.id.tv_medal_date, model.getDateline());
        ImageView imageView = helper.getImageView(R.id.iv_medal);
        // The picture is loaded through GlideLoadPictureUtils, with the ic_xunzhang mipmap passed
        // along with the medal's image address.
        GlideLoadPictureUtils.loadPicture(mContext, R.mipmap.ic_xunzhang, model.getImage(), imageView);
    }
}
